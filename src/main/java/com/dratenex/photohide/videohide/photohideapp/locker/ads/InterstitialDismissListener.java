/*
 * Facebook interstitial listener that, on dismissal, starts reloading
 * AdManager.facebookInterstitial and then passes the close on to an AdMobInterstitialListener
 * through its onAdClosed.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

public class InterstitialDismissListener extends AbstractAdListener {

  public final AdMobInterstitialListener callback;

  public InterstitialDismissListener(final AdMobInterstitialListener callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onInterstitialDismissed(final Ad ad) {
    super.onInterstitialDismissed(ad);
    // The reload comes before the callback, so the next ad is requested even if onAdClosed throws.
    AdHelper.loadInterstitial(AdManager.facebookInterstitial);
    callback.onAdClosed();
  }
}
