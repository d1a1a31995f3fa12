/*
 * Robolectric tests of the home screen: which network fills the banner and native slots as ad ids
 * are blanked, which activity or intent each button starts, and the exit dialog on back. The ids
 * live in static CommonUtilities fields shared by every test, and blanking an id makes that
 * network's load fail so the next network is tried. setUp resets only the banner and native ids,
 * so the interstitial ids and Key stay as the last test left them. MainTest reuses the helpers
 * open and clickOffline to reach Main as a real tap would.
 */
package com.braletor.allcurrency;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletor.allcurrency.Utils.CommonUtilities;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DefaultActivityTest {

    /**
     * The interstitial ids and Key are not reset here, so any test that depends on them must set
     * them itself.
     */
    @Before
    public void setUp() {
        CommonUtilities.BG_BANNER_ON_HOME = "fb-banner";
        CommonUtilities.AM_BANNER_ON_HOME = "am-banner";
        CommonUtilities.BG_Native_KEY = "fb-native";
    }

    static DefaultActivity open() {
        // setup() drives the activity through create, start and resume, so ad loads started there
        // have already run.
        return Robolectric.buildActivity(DefaultActivity.class).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks a home button offline and returns the activity that it started. */
    static Intent clickOffline(int button) {
        DefaultActivity activity = open();
        // A null active network is what ConnectionDetector reads as offline, so the click takes
        // its offline path.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(button).performClick();
        // getNextStartedActivity returns the oldest started intent and removes it, or null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsFacebookBannerAndNativeAd() {
        DefaultActivity activity = open();
        assertTrue(((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.MainContainer)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.imgFreeApp).getVisibility());
        // LoadFrag 1 is the Facebook native branch that FancyGifDialog renders in the exit dialog.
        assertEquals(1, DefaultActivity.LoadFrag);
    }

    @Test
    public void blankIdsFallBackToAdMobAndStartApp() {
        // With both Facebook ids blank, the banner falls back to AdMob and the native slot to
        // StartApp, so LoadFrag becomes 3.
        CommonUtilities.BG_BANNER_ON_HOME = "";
        CommonUtilities.BG_Native_KEY = "";
        DefaultActivity activity = open();
        assertTrue(((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        View ad = ((ViewGroup) activity.findViewById(R.id.MainContainer)).getChildAt(1);
        assertEquals("Sample app 1", text(ad, R.id.txtFreeApp));
        assertEquals("A stand-in native ad", text(ad, R.id.txtDesc));
        assertSame(DefaultActivity.snativeAd1.getImageBitmap(),
                ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.imgFreeApp)).getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.findViewById(R.id.imgFreeApp).getVisibility());
        assertEquals(3, DefaultActivity.LoadFrag);

        // Blanking the AdMob banner too leaves StartApp's Banner as the last fallback.
        CommonUtilities.AM_BANNER_ON_HOME = "";
        assertTrue(((ViewGroup) open().findViewById(R.id.adViewContainer)).getChildAt(0) instanceof Banner);
    }

    @Test
    public void startAndCountryOpenMainOnceThroughEachInterstitial() {
        DefaultActivity activity = open();
        // Covers the Facebook, AdMob and no-interstitial paths. Key is cleared first to prove the
        // click sets it, idle() runs the posted ad callbacks, and the null second intent shows
        // Main was started only once.
        for (String[] ids : new String[][]{{"fb", "am"}, {"", "am"}, {"", ""}}) {
            CommonUtilities.BG_Intertitial_KEY = ids[0];
            CommonUtilities.AM_INTERTITIAL = ids[1];
            CommonUtilities.Key = null;
            activity.findViewById(R.id.country).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("country", CommonUtilities.Key);
        }
        assertEquals(Main.class.getName(), clickOffline(R.id.start).getComponent().getClassName());
        assertEquals("start", CommonUtilities.Key);
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = clickOffline(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Currency Converter", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.braletor.allcurrency"));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Intent view = clickOffline(R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.braletor.allcurrency", view.getDataString());

        DefaultActivity activity = open();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no app
        // handles the intent, which drives the activity's toast fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        assertEquals("No store app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intent view = clickOffline(R.id.more);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void backOpensExitDialogWithNativeAdAndNoKeepsHome() {
        DefaultActivity activity = open();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("Granny eating chocolate dialog box", text(root, R.id.title));
        assertTrue(text(root, R.id.message).startsWith("This is a granny"));
        assertEquals("Yes", text(root, R.id.positiveBtn));
        assertNotNull(((ImageView) dialog.findViewById(R.id.gifImageView)).getDrawable());
        // The single child is the Facebook render, because LoadFrag is 1 here.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.nativeAddContainer)).getChildCount());

        assertEquals("No", text(root, R.id.negativeBtn));
        // The No button closes the dialog and shows a toast, but does not finish the home screen.
        dialog.findViewById(R.id.negativeBtn).performClick();
        assertEquals("No", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // With the native id blank, the exit dialog inflates the StartApp layout into its ad slot
        // instead.
        CommonUtilities.BG_Native_KEY = "";
        open().onBackPressed();
        assertEquals("Sample app 1", text(ShadowDialog.getLatestDialog().findViewById(R.id.nativeAddContainer), R.id.txtFreeApp));
    }
}
