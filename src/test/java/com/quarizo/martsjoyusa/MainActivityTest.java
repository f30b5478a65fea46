/*
 * Sets up MainActivity under Robolectric and checks its merchant list, ad-gated row taps, banner
 * height, push settings, menu links and exit prompt. JUnit creates a new instance for each test,
 * so the two fields give every test a freshly set-up activity. Opened links are read by popping
 * the next started intent, one read per tap, in order. Ads come from the stubs, which load at once
 * while the device is online.
 */
package com.quarizo.martsjoyusa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 8: the merchant list screen as Splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PRIVACY_PAGE = "http://privacy-page.example/p/blog-page.html?m=1";

    /**
     * setup() takes the activity through create, start and resume to visible, so the rows and the
     * banner are laid out before a test reads them.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = activity.findViewById(R.id.lv_Merchants);

    /**
     * Fails unless the popped intent is a VIEW. With nothing started the intent is null and the
     * call throws.
     */
    private String nextOpenedLink() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private String linkOfMenuItem(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        return nextOpenedLink();
    }

    @Test
    public void showsTheActionBarAndThe46MerchantsInOrder() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(46, list.getAdapter().getCount());

        // getChildAt covers only rows already laid out, so row 30 below is built from the adapter
        // instead.
        View first = list.getChildAt(0);
        assertEquals("Amazon", ((TextView) first.findViewById(R.id.tv_merchantName)).getText().toString());
        assertEquals("Biggest Market Place: Best Deals",
                ((TextView) first.findViewById(R.id.tv_specification)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_merchantIcon)).getDrawable());

        View row = list.getAdapter().getView(30, null, list);
        assertEquals("Rent\nThe\nRunaway", ((TextView) row.findViewById(R.id.tv_merchantName)).getText().toString());
        // 46 rows run from 0 to 45, so GroupOn is the last one.
        assertEquals("GroupOn", ((Merchants_Model) list.getAdapter().getItem(45)).getM_name());

        Merchants_Model giggle = (Merchants_Model) list.getAdapter().getItem(18);
        assertEquals("Top Baby&Kids care", giggle.getM_specification());
        assertTrue(giggle.getM_link().endsWith("url=https%3A%2F%2Fwww.giggle.com%2F"));
        // Maps the icon id back to its resource name, checking which drawable is used rather than
        // only that one exists.
        assertEquals("giggle", activity.getResources().getResourceEntryName(giggle.getIcon_id()));
    }

    @Test
    public void tappingARowShowsTheLoadedAdThenOpensItsLinkAndTheNextTapOpensAtOnce() {
        // The test expects the tap at position 1 to show the ad first and to open no link yet.
        list.performItemClick(null, 1, 1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ad.dismiss();
        // Dialog dismissal listeners are posted to the main looper, so it is idled before the link
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.ebay.com/", nextOpenedLink());

        // The stub clears its loaded flag on dismissal, and the second tap is expected to open its
        // link with no ad in between.
        list.performItemClick(null, 4, 4);
        assertEquals("https://www.bestbuy.com/", nextOpenedLink());
    }

    @Test
    public void offlineATapOpensNothingAndToasts() {
        // Setup ran while online, so going offline now affects only the tap.
        SplashTest.goOffline();
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannerIs50dpHighOnAPhone() {
        ViewGroup container = activity.findViewById(R.id.bannerAdContainer);
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The stub measures itself to exactly its AdSize: at density 1.5, 50 dp gives 75 px and 90
        // dp gives 135 px.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
    }

    /**
     * The sw600dp qualifier sets a smallest width of 600 dp, where the test expects the 90 dp
     * banner.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void theBannerIs90dpHighOnATablet() {
        ViewGroup container = activity.findViewById(R.id.bannerAdContainer);
        assertEquals(Math.round(90 * activity.getResources().getDisplayMetrics().density),
                container.getChildAt(0).getHeight());
    }

    @Test
    public void pushIsSetUpToShowInFocusPushesAsNotifications() {
        // In the stub, settings is the builder kept by the last init(), here the one that ran
        // during setup.
        assertEquals(activity, OneSignal.settings.context);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.settings.inFocusDisplaying);
        assertTrue(OneSignal.settings.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void theMenuItemsOpenTheStoreTheDealTheShareChooserAndThePrivacyPage() {
        assertEquals("market://details?id=com.quarizo.martsjoyusa", linkOfMenuItem(R.id.rate_us));
        assertEquals("https://amzn.to/2U5RXH1", linkOfMenuItem(R.id.deal));
        assertEquals(PRIVACY_PAGE, linkOfMenuItem(R.id.privacy));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The ACTION_SEND intent sits inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.quarizo.martsjoyusa"));
    }

    @Test
    public void thePrivacyPolicyTextOpensThePrivacyPage() {
        activity.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(PRIVACY_PAGE, nextOpenedLink());
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheList() {
        // Back is expected to open a non-cancelable prompt instead of finishing, so only a button
        // can close it.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper is idled so that the click's dismissal runs before the dialog state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(46, list.getAdapter().getCount());
    }
}
