/*
 * Home screen that wires five buttons and fills the screen with ads, trying the Facebook, AdMob
 * and StartApp networks in turn. onCreate starts the Facebook SDK and then starts three loads: a
 * banner, a native ad rendered into MainContainer, and a second native ad that is only preloaded
 * into static fields. Each click runs the interstitial chain when online (Facebook, then AdMob on
 * error, then StartApp on AdMob failure). The chosen action in callHome runs only once a shown ad
 * is closed; offline, the action runs at once. Back press opens an exit dialog instead of leaving.
 */
package com.braletor.allcurrency;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.braletor.allcurrency.Utils.AppPrefs;
import com.braletor.allcurrency.Utils.CommonUtilities;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class DefaultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public static handle to the running screen, set in onCreate before any ad load starts.
     */
    public static AppCompatActivity activity;
    /**
     * Preloaded Facebook native ad from the no-argument NativeAdd; it is kept here, not rendered,
     * and LoadFrag becomes 1 when it loads.
     */
    public static NativeAd nativeAd;
    /**
     * StartApp native ad preloaded when the Facebook preload fails; a received ad sets LoadFrag to
     * 3.
     */
    public static StartAppNativeAd startAppNativeAd;
    public static UnifiedNativeAd unifiedNativeAd;
    /**
     * Loader and chosen ad for the StartApp fallback that is rendered into MainContainer;
     * snativeAd1 holds the first ad of the loaded list.
     */
    static StartAppNativeAd startAppNativeAd1;
    static NativeAdDetails snativeAd1 = null;
    /**
     * Static so that the static displayInterstitial can reach the ad; each AdMob attempt replaces
     * it.
     */
    private static InterstitialAd interstitial;
    /**
     * Preload outcome: 0 until something loads, 1 after the Facebook preload, 3 after the StartApp
     * preload; no shown code sets any other value.
     */
    public static int LoadFrag = 0;
    public static NativeAdDetails snativeAd = null;
    ImageView AdContainer;
    Dialog dialog;
    FrameLayout globalNativeAddContainer;
    FrameLayout MainContainer;
    ConnectionDetector connectionDetector;
    com.facebook.ads.InterstitialAd interstitialAd;
    ImageView start, more, rateus, share, bgimage, country, img_square;
    FrameLayout BannerContainer;
    RelativeLayout adViewContainer;
    /**
     * Built at field initialisation with this screen; loadStartAppInter shows it as the last
     * interstitial fallback.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    String type = null;
    AppPrefs objPref;
    RelativeLayout RL_download;
    GifImageView gifImageView;
    FrameLayout template_Container;
    /**
     * True only after the Facebook preload in NativeAdd() has loaded; its error callback resets it
     * to false.
     */
    boolean FBflag = false;
    boolean AMflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        activity = this;

        connectionDetector = new ConnectionDetector(this);

        // Facebook SDK setup & test device
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        // The application ID is set before sdkInitialize, and both run before any Facebook ad
        // object is created in banneradd and NativeAdd.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the test device so Facebook serves test ads on it.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        banneradd();

        // Native ad
        MainContainer = (FrameLayout) findViewById(R.id.MainContainer);
        // Loads a Facebook native ad and renders it into MainContainer, with a StartApp fallback;
        // a success also hides bgimage.
        NativeAdd(this, MainContainer);

        // Exit dialog native container
        dialog = new Dialog(this);
        // The dialog gets its layout here so that its nativeAddContainer can be looked up on the
        // next line.
        dialog.setContentView(R.layout.fancygifdialog);
        globalNativeAddContainer = dialog.findViewById(R.id.nativeAddContainer);

        // findViewById
        bgimage = (ImageView) findViewById(R.id.imgFreeApp);
        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        start = (ImageView) findViewById(R.id.start);
        more = (ImageView) findViewById(R.id.more);
        rateus = (ImageView) findViewById(R.id.rateus);
        share = (ImageView) findViewById(R.id.share);
        country = (ImageView) findViewById(R.id.country);

        // All five buttons share onClick, which dispatches on the view id.
        country.setOnClickListener(this);
        start.setOnClickListener(this);
        more.setOnClickListener(this);
        rateus.setOnClickListener(this);
        share.setOnClickListener(this);

        img_square = (ImageView) findViewById(R.id.img_square);

        // Native
        MainContainer = (FrameLayout) findViewById(R.id.MainContainer);


        try {
            activity = this;
            MainContainer = (FrameLayout) findViewById(R.id.MainContainer);
            try {
                // Second native load: it only preloads into the static fields and reports the
                // result through FBflag and LoadFrag; a failure is printed and does not stop
                // onCreate.
                NativeAdd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {

        // Each case has the same shape: online, the interstitial chain runs and carries the action
        // name through to callHome; offline, callHome runs at once. The more button uses the name
        // "moreapp". Unknown ids do nothing.
        switch (view.getId()) {

            case R.id.country:
                if (connectionDetector.isConnectingToInternet()) {
                    loadInterstitialAd("country");
                } else
                    callHome("country");
                break;
            case R.id.start:
                if (connectionDetector.isConnectingToInternet()) {
                    loadInterstitialAd("start");
                } else
                    callHome("start");

                break;
            case R.id.more:
                if (connectionDetector.isConnectingToInternet()) {
                    loadInterstitialAd("moreapp");
                } else
                    callHome("moreapp");
                break;
            case R.id.rateus:
                if (connectionDetector.isConnectingToInternet()) {
                    loadInterstitialAd("rateus");
                } else
                    callHome("rateus");

                break;
            case R.id.share:
                if (connectionDetector.isConnectingToInternet()) {
                    loadInterstitialAd("share");
                } else
                    callHome("share");
                break;

            default:
                break;
        }

    }

    /**
     * Runs the action named by type. "start" and "country" both open Main and differ only in the
     * CommonUtilities.Key they set just before starting it. A name that matches no branch does
     * nothing, and a null type throws at the first equals.
     */
    private void callHome(String type) {
        if (type.equals("start")) {

            CommonUtilities.Key = "start";
            Intent intent = new Intent(this, Main.class);
            startActivity(intent);
        } else if (type.equals("share")) {

            // Plain-text share with the app name as subject and a store link as body, offered
            // through a chooser.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name));
            String shareText = "\nDownload Currency Converter at\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=com.braletor.allcurrency";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "choose one"));
        } else if (type.equals("country")) {

            CommonUtilities.Key = "country";
            Intent intent = new Intent(this, Main.class);
            startActivity(intent);
        } else if (type.equals("rateus")) {
            // The market: scheme opens the store app directly; without a store app installed a
            // toast says so.
            try {
                // A missing store app raises ActivityNotFoundException, which this catch turns
                // into the toast.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.braletor.allcurrency")));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No store app found", Toast.LENGTH_SHORT).show();
            }

        } else if (type.equals("moreapp")) {
            // Opens the developer's store page as a web URL through ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));


        }

    }


    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; leaving happens only through the dialog's Yes
        // button.
        showExitdialog();
    }

    // Exit dialog
    private void showExitdialog() {
        globalNativeAddContainer = (FrameLayout) findViewById(R.id.nativeAddContainer);
        // Builds and shows a cancellable gif dialog. Yes ends the app and No only shows a toast.
        new FancyGifDialog.Builder(this)
                .setTitle("Granny eating chocolate dialog box")
                .setMessage("This is a granny eating chocolate dialog box. This library is used to help you easily create fancy gify dialog.")
                .setNegativeBtnText("No")
                .setPositiveBtnBackground("#FF4081")
                .setPositiveBtnText("Yes")
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.gif)
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    // finishAffinity exists from API 16, hence the annotation on this callback.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void OnClick() {
                        // Closes every activity of this task and then ends the process with
                        // System.exit.
                        DefaultActivity.this.finishAffinity();
                        System.exit(0);
                        DefaultActivity.this.finish();
                        Toast.makeText(DefaultActivity.this, "yes", Toast.LENGTH_SHORT).show();
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        Toast.makeText(DefaultActivity.this, "No", Toast.LENGTH_SHORT).show();
                    }
                })
                .build();
    }


    // Facebook interstitial, falling back to AdMob on error
    public void loadInterstitialAd(final String type) {
        // A new Facebook interstitial is made on each click so that its listener captures this
        // click's action name.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad is what triggers the button's action, so the user reaches the
                // action only after the ad.
                callHome(type);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage() + "");
                // Any Facebook error passes the same action name down to the AdMob attempt.
                displayAdMobInAd(type);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads; no later trigger exists.
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    // AdMob interstitial, falling back to StartApp on failure
    public void displayAdMobInAd(final String type) {
        try {
            // Any exception from creating the ad or setting its unit id is printed and swallowed.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request marks the configured device as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                // AdMob close runs the action, the same as a Facebook dismissal.
                callHome(type);
            }

            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                // An AdMob load failure hands the action name to the StartApp step.
                loadStartAppInter(type);
                Log.e("AM", "Add Error");
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
                // Shows the ad straight after it loads, through the static helper.
                displayInterstitial();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        interstitial.loadAd(adRequest);
    }


    /**
     * Shows the AdMob interstitial only when isLoaded reports true. Any exception, including one
     * from a null interstitial, is swallowed, so a failure just shows nothing.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }


    // StartApp interstitial
    public void loadStartAppInter(final String type) {
        // Shows a StartApp ad; the action runs only from adHidden, after the user closes it.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                callHome(type);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad arg0) {

            }
        });
    }


    /**
     * The ad is held in a local and not in the static nativeAd, and is rendered into
     * nativeAdContainer.
     */
    public void NativeAdd(final Context context, final FrameLayout nativeAdContainer) {
        try {
            // The listener's callbacks use this local ad, which the anonymous class captures.
            NativeAd nativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Any Facebook error switches to the StartApp native ad in the same container;
                    // the cast requires the passed context to be an Activity.
                    CustomSmallNativeStartAdd((Activity) context, nativeAdContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Renders with the SDK's fixed 300-height template, adds the result to the
                    // container and hides the placeholder image.
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    nativeAdContainer.addView(adView);
                    bgimage.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CustomSmallNativeStartAdd(final Context context, final FrameLayout frameLayout) {
        // Requests up to two native ads with bitmaps fetched automatically, so the icon below can
        // be set from getImageBitmap.
        startAppNativeAd1 = new StartAppNativeAd(context);
        startAppNativeAd1.loadAd(new NativeAdPreferences()
                        .setAdsNumber(2)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2),
                new AdEventListener() {

                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {

                        bgimage.setVisibility(View.GONE);
                        ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd1.getNativeAds();
                        // Only the first ad is used; if the list is empty, snativeAd1 keeps
                        // whatever it held before.
                        if (nativeAdsList.size() > 0) {
                            snativeAd1 = nativeAdsList.get(0);
                        }
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Inflate the ad view and add it to the container
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.startapp_large_native_ads,
                                frameLayout, false);
                        frameLayout.addView(adView);

                        // Register the impression

                        try {
                            // The impression is reported before the views are filled; a failure
                            // here is printed and the binding goes on.
                            snativeAd1.sendImpression(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Get the ad elements
                        final ImageView nativeAdIcon = adView.findViewById(R.id.imgFreeApp);
                        TextView nativeAdTitle = adView.findViewById(R.id.txtFreeApp);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.txtDesc);
                        Button button = adView.findViewById(R.id.native_ad_call_to_action);

                        nativeAdIcon.setEnabled(true);
                        nativeAdTitle.setEnabled(true);

                        // Set the Ad values to the UI
                        nativeAdIcon.setImageBitmap(snativeAd1.getImageBitmap());
                        nativeAdTitle.setText(snativeAd1.getTitle());
                        nativeAdSocialContext.setText(snativeAd1.getDescription());
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
    }


    /**
     * Preload only: the loaded ad stays in the static nativeAd and no view is rendered. Success
     * sets FBflag and LoadFrag to 1; an error clears FBflag and tries the StartApp preload.
     */
    public void NativeAdd() {
        try {
            nativeAd = new NativeAd(this, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    FBflag = false;
                    Log.e("Fbnative", "Fb Error");
                    CustomSmallNativeStartAdd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    FBflag = true;
                    LoadFrag = 1;
                    Log.e("Fbnative", "FbNativeload");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * StartApp preload into the static startAppNativeAd. Receiving an ad sets LoadFrag to 3, while
     * a failure leaves LoadFrag unchanged, for example 0 when neither network loaded.
     */
    private void CustomSmallNativeStartAdd() {
        startAppNativeAd = new StartAppNativeAd(this);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(2)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2),
                new AdEventListener() {

                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                        Log.e("Fbnative", "AM Loaded");
                        LoadFrag = 3;

                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
    }

    /**
     * Banner chain for adViewContainer: a Facebook 50-high banner first, then an AdMob smart
     * banner on error, then a StartApp Banner if AdMob fails. Exceptions in setup are swallowed,
     * so any failure just leaves the container empty.
     */
    private void banneradd() {
        try {
            final RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            final AdView adView = new AdView(this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FB : ", "Error");
                    // The fallback runs only for errors from this home banner placement.
                    if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {
                        try {
                            com.google.android.gms.ads.AdView adView;
                            adView = new com.google.android.gms.ads.AdView(DefaultActivity.this);
                            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice(CommonUtilities.TestDeviceID)
                                    .build();
                            adView.loadAd(adRequest);
                            adView.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    Log.e("AM : ", "Loaded");
                                    try {
                                        // The container is cleared first so that it holds only the
                                        // AdMob view.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);

                                    // The StartApp banner uses the application context and is
                                    // added without clearing the container.
                                    Banner startAppBanner = new Banner(getApplicationContext());
                                    BannerContainer.addView(startAppBanner);

                                }
                            });


                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("FB : ", "Loaded");
                    // The Facebook success path adds the banner directly, with no clearing.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            adView.loadAd();
        } catch (Exception e) {
        }
    }

}
