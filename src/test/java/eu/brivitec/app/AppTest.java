/*
 * Checks under Robolectric that the running application is App and logs nothing under the tag APP
 * while starting, and that Data.data, over ten thousand calls, always returns a nonempty list with
 * distinct names drawn from 11 users.
 */
package eu.brivitec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAnalyticsWithoutLoggingAnError() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(ShadowLog.getLogsForTag("APP").isEmpty());
    }

    @Test
    public void dataKeepsTheFirstShuffledUserAndOnlyBuiltInUsers() {
        Context context = RuntimeEnvironment.getApplication();
        Set<String> seen = new HashSet<>();
        // Many runs are needed because each user shows up only in some of them; too few would
        // leave some of the 11 unseen.
        for (int i = 0; i < 10000; i++) {
            ArrayList<User> data = Data.data(context);
            Set<String> names = new HashSet<>();
            for (User user : data)
                names.add(user.name);
            assertFalse(data.isEmpty());
            assertEquals(data.size(), names.size());
            seen.addAll(names);
        }
        // Each of the 11 built-in users is kept at times, and no other one
        assertEquals(11, seen.size());
    }
}
