/*
 * Tests MainActivity under Robolectric, each test on a newly set up activity: onlineUsers checks
 * the Online screen row by row against activity.items and returns a string to compare screens,
 * which the rotation test uses across a save and restore; other tests cover drawer items 1 to 5,
 * the header toast and back with an open drawer.
 */
package eu.brivitec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import eu.brivitec.app.R;
import eu.brivitec.app.User;
import eu.brivitec.app.fragments.FriFragment;
import eu.brivitec.app.fragments.MessFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each gets its own activity; activity is not
     * final because the rotation test replaces it.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();

    private Fragment shown() {
        // Fragment changes from the drawer run later on the main looper, so it is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // The online users, name and age, once checked that the Online screen shows each of them
    private String onlineUsers() {
        ViewGroup rows = shown().getView().findViewById(R.id.users);
        assertEquals(activity.items.size(), rows.getChildCount());
        String users = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Row i must show item i, so the rows keep the list's order.
            User user = activity.items.get(i);
            assertEquals(user.name, ((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText());
            assertEquals("" + user.age, ((TextView) rows.getChildAt(i).findViewById(R.id.age)).getText());
            // Names and ages are joined with no separator, e.g. a user named A aged 25 adds A25;
            // the string only serves to compare two screens.
            users += user.name + user.age;
        }
        return users;
    }

    @Test
    public void opensOnOnlineWithItsUsersAndBadge() {
        assertEquals("Online", activity.toolbar.getTitle());
        onlineUsers();
        assertEquals("" + activity.items.size(),
                ((PrimaryDrawerItem) activity.drawer.getDrawerItem(1)).getBadge().getText().toString());
        activity.drawer.getHeader().performClick();
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotationKeepsTheSameUsers() {
        String users = onlineUsers();
        Bundle state = new Bundle();
        // The first activity stays as it was; setup with the restored bundle creates a second one,
        // as a rotation does.
        controller.saveInstanceState(state);
        // The saved state goes through a parcel, as on a phone
        Parcel parcel = Parcel.obtain();
        // This makes User's writeToParcel and CREATOR both run; a mismatch in their field order
        // would show as different names or ages.
        state.writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        assertEquals(users, onlineUsers());
    }

    @Test
    public void drawerChoicesSetTitleAndScreen() {
        activity.drawer.setSelection(2, true);
        assertEquals("Messages", activity.getTitle());
        assertTrue(shown() instanceof MessFragment);
        // Item 3 is passed through on the way to 4; only the result of 4 is checked.
        activity.drawer.setSelection(3, true);
        activity.drawer.setSelection(4, true);
        assertEquals("Friends", activity.getTitle());
        assertTrue(shown() instanceof FriFragment);
        activity.drawer.setSelection(1, true);
        assertEquals("Online", activity.getTitle());
        onlineUsers();
        activity.drawer.setSelection(5, true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        // false opens the drawer without animation, so it is open at once.
        activity.drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The drawer's closing slide moves on when the screen is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // The bitmap only gives the draw pass a target; nothing reads it.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawer.isDrawerOpen());
        assertFalse(activity.isFinishing());
        // The first back only closed the drawer, so this second one finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
