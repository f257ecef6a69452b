/*
 * Drives AdMob ads through static state that the constructor sets: it initializes MobileAds, keeps
 * the Context and builds one InterstitialAd, which is loaded at once and reloaded after each
 * chosen draw. Banners start hidden, VisibilityAdListener reveals one once it loads, and
 * ReloadAdListener replaces a failed one with a Facebook banner. showInterstitialRandomly falls
 * back to a loaded Facebook interstitial when the AdMob one is not ready. The constructor must run
 * before any static method, since each reads appContext or interstitialAd.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dratenex.photohide.videohide.photohideapp.locker.R;

import java.util.Random;

public class AdManager {

  /**
   * Held statically so ReloadAdListener can reach it through getContext.
   */
  @SuppressLint("StaticFieldLeak") public static Context appContext;
  public static InterstitialAd interstitialAd;
  /**
   * Facebook fallback interstitial; this class never assigns it and shows it only when it is
   * already loaded.
   */
  public static com.facebook.ads.InterstitialAd facebookInterstitial;
  /**
   * Test device ids added to every banner and interstitial request built in this class.
   */
  public static String testDevice1 = "2FE9AB004AD979BFDE9FF2C89D873B93";
  public static String testDevice2 = "D1045862A7BA354B13EC364F7BFF2A6F";
  public static String testDevice3 = "02E712490B169E58796FDBE168C74ECE";
  public static String testDevice4 = "710F6838637FEB770FF7FC20E585F5E9";
  public static String testDevice5 = "1FF2A6BB6988EF12AA0C97B4D359015E";

  @SuppressLint("StaticFieldLeak")
  public AdManager(Context context) {
    MobileAds.initialize(context, context.getResources().getString(R.string.admob_app_id));
    appContext = context;
    interstitialAd = new InterstitialAd(context);
    // The SDK takes the ad unit id only once, so it is set here and not on every reload.
    interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter_id));
    loadInterstitial();
  }

  public static Context getContext() {
    return appContext;
  }

  public static void showInterstitialRandomly(int range) {
    try {
      Random random = new Random();
      // nextInt(range) yields 0 to range-1 and 0 is folded into 1, so the odds of showing are 2 in
      // range: with range 5, draws 0 and 1 show while 2 to 4 do nothing. A range of 1 always
      // shows; zero or less throws inside the try and is printed.
      int randomInteger = random.nextInt(range);
      if (randomInteger == 0) {
        randomInteger = 1;
      }
      if (randomInteger == 1) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
          if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
          }
        } else {
          interstitialAd.show();
        }

        // A new AdMob request follows each chosen draw, whichever network showed and even if
        // neither was ready.
        loadInterstitial();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void loadBanner(ViewGroup container, AdSize adSize) {
    try {
      AdView adView = new AdView(appContext);
      // Compared by reference: MEDIUM_RECTANGLE and BANNER pass through, and any other size, such
      // as LARGE_BANNER, becomes SMART_BANNER.
      AdSize mSize =
          adSize == AdSize.MEDIUM_RECTANGLE ? AdSize.MEDIUM_RECTANGLE
              : adSize == AdSize.BANNER ? AdSize.BANNER : AdSize.SMART_BANNER;
      adView.setAdSize(mSize);
      adView.setAdUnitId(appContext.getResources().getString(R.string.ad_banner_id));
      AdRequest adRequest = new AdRequest.Builder().addTestDevice(testDevice1)
          .addTestDevice(testDevice2)
          .addTestDevice(testDevice3)
          .addTestDevice(testDevice4)
          .addTestDevice(testDevice5)
          .build();
      // GONE takes no layout space, so a banner that never loads leaves no empty slot.
      adView.setVisibility(View.GONE);
      container.addView(adView);
      // One listener at a time: it reveals a loaded banner and hands a failure to the fallback.
      adView.setAdListener(new VisibilityAdListener(adView, new ReloadAdListener(container)));
      adView.loadAd(adRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void loadInterstitial() {
    try {
      // Reuses the single InterstitialAd created by the constructor, with its ad unit id.
      AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(testDevice1)
          .addTestDevice(testDevice2)
          .addTestDevice(testDevice3)
          .addTestDevice(testDevice4)
          .addTestDevice(testDevice5)
          .build();
      interstitialAd.loadAd(interstitialRequest);
      interstitialAd.setAdListener(new AdMobInterstitialListener());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
