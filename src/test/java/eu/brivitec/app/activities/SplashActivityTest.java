/*
 * Tests which screen SplashActivity opens after fetching its config: a MockWebServer on the port
 * of the BASE_DOMAIN string answers from a queue, and opens launches the splash through
 * Start.launch and reports the next activity's class and link extra. A link body leads to
 * LinkActivity with that link; any other body, an error status or no server leads to MainActivity.
 */
package eu.brivitec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.brivitec.app.R;
import eu.brivitec.app.Start;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * MainActivity gets no link extra, so the reported string ends in null.
     */
    private static final String MAIN = MainActivity.class.getName() + " null";

    // Plays the config server on the port of the settings
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void serve(MockResponse... answers) throws Exception {
        for (MockResponse answer : answers)
            server.enqueue(answer);
        server.start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.BASE_DOMAIN)).port());
    }

    // Launches the splash and returns the activity that it opens, with its link
    private String opens() throws Exception {
        Activity splash = Start.launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra("link");
    }

    @Test
    public void linkBodyOpensLinkActivityWithTheLink() throws Exception {
        serve(new MockResponse().setBody("http://localhost/page"));
        assertEquals(LinkActivity.class.getName() + " http://localhost/page", opens());
        // The splash asked for /config.txt and sent the http.agent that launch set as its
        // User-Agent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/config.txt", request.getPath());
        assertEquals(System.getProperty("http.agent"), request.getHeader("User-Agent"));
    }

    @Test
    public void otherBodyErrorStatusOrNoServerOpenMainActivity() throws Exception {
        // Answers are used in order: the first launch gets main, the second a 500 status, whose
        // link body must be ignored.
        serve(new MockResponse().setBody("main"), new MockResponse().setResponseCode(500).setBody("http://localhost/page"));
        assertEquals(MAIN, opens());
        assertEquals(MAIN, opens());
        server.shutdown();
        assertEquals(MAIN, opens());
    }
}
