/*
 * Tests LinkActivity as the splash would start it: the constructor makes a SplashActivity, without
 * setting it up, open a fixed link, and builds LinkActivity from the intent it recorded, so each
 * test gets a fresh pair. No page really loads, so the tests call the web view's client by hand
 * through ShadowWebView.
 */
package eu.brivitec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    private static final String LINK = "http://localhost:8765/page.html";

    // Started with the intent that the splash sends for a link body
    private final LinkActivity activity;
    private final ShadowWebView web;

    public LinkActivityTest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.openLink(LINK);
        activity = Robolectric.buildActivity(LinkActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        web = shadowOf(activity.linkView);
    }

    @Test
    public void loadsTheLinkWithItsSettingsAndShowsItWhenFinished() {
        assertEquals(LINK, web.getLastLoadedUrl());
        assertTrue(activity.linkView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.linkView.getSettings().getDomStorageEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertEquals(View.INVISIBLE, activity.linkView.getVisibility());
        web.getWebViewClient().onPageFinished(activity.linkView, LINK);
        assertEquals(View.VISIBLE, activity.linkView.getVisibility());
    }

    @Test
    public void pageErrorFallsBackToMainActivity() {
        // This is the four-argument onReceivedError that AdvancedWebView's client overrides and
        // passes on to its listener.
        web.getWebViewClient().onReceivedError(activity.linkView, -2, "host lookup", LINK);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesOnePageBackAndNeverLeaves() {
        web.getWebViewClient().onPageFinished(activity.linkView, LINK);
        // setCanGoBack fakes page history: with it, back must call goBack once; without it, back
        // must still keep the activity open.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
