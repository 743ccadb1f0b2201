/*
 * Robolectric tests for the Aleart activity. They check that its views start animated, that share
 * opens only a text chooser, and that ok finishes at once. They also cover the quit dialog, where
 * yes finishes and exits with status 1, and the back button, which needs two presses close
 * together. Each test except the first uses the ready activity field, and the quit test catches
 * System.exit with a temporary SecurityManager.
 */
package doodle.vellakakka.googlecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import java.security.Permission;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AleartTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity
     * that has already been created, started and resumed.
     */
    private final Aleart activity = Robolectric.setupActivity(Aleart.class);

    @Test
    public void launchShowsTheViewsAnimated() {
        // The animations end once frames are drawn, so they are looked at right after onCreate.
        Aleart created = Robolectric.buildActivity(Aleart.class).create().get();
        assertNotNull(created.share_btn.getAnimation());
        assertSame(created.zoomin, created.ok_btn.getAnimation());
        assertNotNull(created.cancel_btn);
    }

    @Test
    public void shareStartsOnlyTheChooser() {
        activity.share_btn.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // This second call returning null proves the share click started exactly one activity, the
        // chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Share this app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Google cricket", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=doodle.vellakakka.googlecricket&hl=en"));
    }

    @Test
    public void okFinishesOnOneTap() {
        activity.ok_btn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitAsksAndYesExitsWithStatusOne() {
        activity.cancel_btn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit", shadowOf(dialog).getTitle());
        assertEquals("Are You Sure Want to Exit ?", shadowOf(dialog).getMessage());
        // The assertion below shows that back does not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are handled through the main looper, so it must be idled before the
        // dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.cancel_btn.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Without this, System.exit would stop the test JVM. checkExit records the code and throws
        // instead, and the empty checkPermission allows the manager to be swapped and restored.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is restored in finally, so later tests never run with exit
            // blocked.
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        assertEquals(1, status[0]);
    }

    @Test
    public void backFinishesOnlyOnSecondPressWithin2s() {
        activity.onBackPressed();
        // Presses come at 0 ms and 2000 ms, and the second one does not finish. The third comes at
        // 2300 ms, only 300 ms after the second, and does finish, so each press starts a new
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
