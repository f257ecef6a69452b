package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * AdListener that makes the provided {@link AdView} visible once its
 * ad loads, and hands a failure to the fallback listener.
 */
public final class VisibilityAdListener extends AdListener {

    /**
     * Starts out null-free: the view passed here is the one this listener makes visible, and it is
     * never replaced.
     */
    public final AdView adView;
    public final AdListener fallback;

    public VisibilityAdListener(final AdView adView, final AdListener fallback) {
        super();
        this.adView = adView;
        this.fallback = fallback;
    }

    /**
     * Reveals the banner only once an ad has arrived, so an empty slot takes no room before then.
     */
    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        fallback.onAdFailedToLoad(errorCode);
    }
}
