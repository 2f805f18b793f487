/*
 * Runs the app from its launcher intent under Robolectric: launch makes the runtime look like a
 * phone's, builds SplashActivity and runs the main looper until the splash starts another
 * activity, then start builds that activity from the recorded intent and prints its class, title
 * and texts. SplashActivityTest reuses launch, so its waiting limit and properties apply there
 * too.
 */
package eu.brivitec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import eu.brivitec.app.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start (README), left out of the plain `mvn test`: does a phone's part and prints the screen.
@RunWith(RobolectricTestRunner.class)
public class Start {

    // Sets what a phone's runtime sets, launches the splash and waits a while for the activity it starts
    public static Activity launch(Intent launcher) throws InterruptedException {
        // The VM name is kept so the finally block restores it after the launch, even when setup
        // throws.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // http.agent is set only if absent and never restored, and SplashActivityTest expects it
        // as the User-Agent.
        if (System.getProperty("http.agent") == null)
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // At most 200 rounds of 25 ms, about five seconds, each running pending main-looper
            // work; if nothing starts, the splash is returned anyway.
            for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return splash;
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())))
                .getNextStartedActivity();
        // The same intent is handed on, so extras such as the link reach the new activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen.getClass().getSimpleName() + " titled " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // WebView is tested first because it is a ViewGroup too; its children are not walked.
        if (view instanceof WebView)
            System.out.println("  web view at " + ((WebView) view).getUrl());
        else if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
