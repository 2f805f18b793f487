package eu.brivitec.app.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import eu.brivitec.app.R;

import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class SplashActivity extends AppCompatActivity {

    public interface Retro {
        @GET
        Call<String> config(@Url String url);
    }

    public class UAInterceptor implements Interceptor {
        String UA;

        UAInterceptor(String UA) {
            this.UA = UA;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request newRequest = chain.request().newBuilder()
                    .header("User-Agent", this.UA)
                    .build();
            return chain.proceed(newRequest);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Hash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("Hash", "Error:" + e.getMessage());
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.BASE_DOMAIN))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new UAInterceptor(System.getProperty("http.agent"))).build())
                .build();

        Retro request = retrofit.create(Retro.class);

        final Call<String> call = request.config(getString(R.string.FULL_DOMAIN));

        // A body starting with "http" is opened as a link, anything else starts the regular app
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && response.body().startsWith("http")) {
                    openLink(response.body());
                } else openMain();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                openMain();
            }
        });
    }

    public void openLink(String link) {
        Intent intent = new Intent(this, LinkActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
        this.finish();
        overridePendingTransition(0, 0);
    }

    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
        overridePendingTransition(0, 0);
    }
}
