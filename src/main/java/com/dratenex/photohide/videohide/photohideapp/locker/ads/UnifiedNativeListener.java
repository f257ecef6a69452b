/*
 * Handles a loaded AdMob unified native ad: destroys the ad AdMobNativeHelper held before, stores
 * the new one, inflates ad_unified_card, has AdMobNativeHelper fill it and swaps it into the
 * container.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dratenex.photohide.videohide.photohideapp.locker.R;

public final class UnifiedNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final LinearLayout container;

    public UnifiedNativeListener(final Activity activity, final LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
        // The previous ad is destroyed before it is replaced, because after setNativeAd nothing in
        // this method still refers to it.
        if (AdMobNativeHelper.getNativeAd() != null) {
            AdMobNativeHelper.getNativeAd().destroy();
        }
        AdMobNativeHelper.setNativeAd(ad);
        // With a null root, the card's own root layout attributes are dropped, and the container
        // supplies defaults on addView.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
            .inflate(R.layout.ad_unified_card, null);
        AdMobNativeHelper.populateNativeAdView(ad, adView);
        // Clearing first leaves only the new card in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
