/*
 * Launches Splash as the launcher would and advances the main looper's clock to check its
 * six-second flow. At six seconds the ad shows, and MainActivity opens once the ad is dismissed;
 * when offline, MainActivity opens at six seconds directly. The helpers are static so that
 * MainActivityTest can go offline the same way.
 */
package com.quarizo.martsjoyusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 1: the app starts from its launcher activity, Splash, and goes on to the merchant list. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Clears the active network and both the mobile and wifi entries, so either kind of check
     * finds none. It must run before the code under test checks the network.
     */
    static void goOffline() {
        ConnectivityManager connMgr = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connMgr).setActiveNetworkInfo(null);
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as Android does. */
    static Splash launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Fails here if the manifest has no launcher entry, since the intent is then null.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertEquals(Splash.class, launcher);
        return Robolectric.buildActivity(Splash.class, launch).setup().get();
    }

    static void assertOpensMain(Splash splash) {
        // Also requires that Splash called finish() after starting the list.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsTheLoadedAdAfterSixSecondsAndItsDismissalOpensTheList() throws Exception {
        Splash splash = launch();
        // idleFor advances the clock and runs whatever came due. After five seconds there must
        // still be no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMain(splash);
    }

    @Test
    public void backBeforeSixSecondsLeavesWithoutTheAdOrTheList() {
        // Back comes right after setup, well before the six-second mark.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The full six seconds pass after destroy, so a step still pending would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void offlineNoAdLoadsAndTheListOpensAtSixSeconds() throws Exception {
        // Going offline before launch makes the ad load fail, so the list opens at six seconds
        // with no dialog.
        goOffline();
        Splash splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(splash);
    }
}
