/*
 * Drives MainActivity by taps and key events under Robolectric, with a freshly set-up activity for
 * each test. settle advances the drawer animation by hand, and lastBackAgo back-dates the previous
 * back press through reflection. This lets the double-press exit be tested without waiting two
 * real seconds.
 */
package com.mu.mobile.antivirus.at.act;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anti.security.view.fragment.NavigationFragment;
import com.mu.mobile.antivirus.R;

import java.lang.reflect.Field;
import java.time.Duration;

import mbat.ConfigStore;
import mbat.ScanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The home screen's drawer, gift box, back and exit, and the stop-scan dialog, by use. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // setup() runs create, start, postCreate, resume and visible, so views are attached and
        // clickable.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    /** DrawerLayout's slide only moves on computeScroll. */
    private void settle() {
        // 60 frames of 16 ms, about 1 s of animation; each frame is followed by a looper idle so
        // posted open and close callbacks run.
        for (int i = 0; i < 60; i++) {
            SystemClock.sleep(16);
            drawer.computeScroll();
            shadowOf(getMainLooper()).idle();
        }
    }

    private void back() {
        // Calls onKeyDown directly, so the activity's own back handling runs.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    /** Makes the previous back press look {@code gap} ms old. */
    private void lastBackAgo(long gap) throws Exception {
        // Reflection on a private field: renaming lastBackPressTime in MainActivity breaks this
        // helper at run time, not at compile time.
        Field f = MainActivity.class.getDeclaredField("lastBackPressTime");
        f.setAccessible(true);
        // With gap 1000, the previous press seems 1 s old, inside the two-second exit window.
        f.setLong(activity, System.currentTimeMillis() - gap);
    }

    @Test
    public void drawerItemOpensItsScreenAndClosesDrawer_backClosesDrawer() {
        activity.findViewById(R.id.rl_menu).performClick();
        settle();
        // The drawer opens from the end edge, so every check uses Gravity.END.
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        NavigationFragment nav = (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_view);
        ViewGroup items = (ViewGroup) nav.getView().findViewById(R.id.ll_nav_items);
        // The list holds exactly four items, each a TextView.
        assertEquals(4, items.getChildCount());
        View cpu = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            // The CPU cooler entry is matched by its string resource, so its position in the list
            // does not matter.
            if (activity.getString(R.string.nav_cpu_cooler).equals(((TextView) items.getChildAt(i)).getText().toString())) {
                cpu = items.getChildAt(i);
            }
        }
        cpu.performClick();
        settle();
        // One click both starts CpuCoolActivity and closes the drawer.
        assertEquals(CpuCoolActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        activity.findViewById(R.id.rl_menu).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // With the drawer open, back only closes it, and the activity is not finishing.
        back();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void giftBoxReachesGiftStandIn() {
        // The tap is verified only through a GiftHelper log line whose message starts with
        // gift_one_tap.
        activity.findViewById(R.id.rl_box).performClick();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GiftHelper")) {
            logged |= item.msg.startsWith("gift_one_tap");
        }
        assertTrue(logged);
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExit_otherKeysGoToTheSystem() throws Exception {
        // Keys other than back return false, leaving them to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        back();
        // A single back press does not finish the activity.
        assertFalse(activity.isFinishing());
        // Putting the first press 1 s in the past places the second press inside the window, so it
        // finishes the activity.
        lastBackAgo(1000);
        back();
        assertTrue(activity.isFinishing());
        // Exiting stores app_nf_open_status in ConfigStore; only its presence is checked.
        assertNotNull(ConfigStore.getInstance(activity).getString("app_nf_open_status", null));
    }

    @Test
    public void backDuringScanAsksToStop_cancelGoesOn_confirmReturnsToIdle() {
        View scanLayout = activity.findViewById(R.id.rl_main_scan2);
        activity.findViewById(R.id.rl_scan).performClick();
        // 450 ms of looper time lets the scan screen come up before back is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(View.VISIBLE, scanLayout.getVisibility());

        // During a scan, back shows a ScanDialog instead of leaving; the assertion message prints
        // whichever dialog was found.
        back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ScanDialog && dialog.isShowing());
        // Continue closes the dialog and the scan goes on: scanIdle stays false and the scan
        // layout stays visible.
        dialog.findViewById(R.id.btn_scan_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.scanIdle);
        assertEquals(View.VISIBLE, scanLayout.getVisibility());

        back();
        // The next back press shows the same dialog instance again.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_scan_confirm).performClick();
        // 300 ms of looper time lets the stop take effect: back to idle, scan layout hidden, home
        // title shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(dialog.isShowing());
        assertTrue(activity.scanIdle);
        assertFalse(scanLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_title).getVisibility());
    }
}
