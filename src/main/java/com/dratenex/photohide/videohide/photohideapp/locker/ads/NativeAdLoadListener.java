/*
 * Listener for a Facebook native ad request: a successful load fills the container through
 * AdHelper.populateNativeAd, and an error hands the same activity and container to
 * AdMobNativeHelper.loadNativeAd. Clicks, media downloads and impressions are ignored.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdLoadListener implements NativeAdListener {

    public final Activity activity;
    public final LinearLayout container;

    public NativeAdLoadListener(final Activity activity, final LinearLayout container) {
        super();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        AdMobNativeHelper.loadNativeAd(activity, container);
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // The identity check skips a load for an ad that a newer AdHelper.loadNativeAd call has
        // already replaced.
        if(AdHelper.nativeAd != null && AdHelper.nativeAd == ad) {
            AdHelper.populateNativeAd(activity, AdHelper.nativeAd, container);
        }
    }

    @Override
    public void onAdClicked(final Ad ad) {}

    @Override
    public void onMediaDownloaded(final Ad ad) {}

    @Override
    public void onLoggingImpression(final Ad ad) {}
}
