package eu.brivitec.app;

import android.app.Application;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class App extends Application {

    private String TAG = "APP";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica_key));
            YandexMetrica.activate(getApplicationContext(), configBuilder.build());
            YandexMetrica.enableActivityAutoTracking(this);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
