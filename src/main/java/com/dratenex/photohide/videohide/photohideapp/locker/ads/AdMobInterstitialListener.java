/*
 * Reacts to AdMob interstitial events so that AdManager always has an interstitial on the way;
 * each callback first runs the base AdListener method.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial callbacks: after a close or a failure the next AdMob interstitial is
 * requested; a failure also readies a Facebook interstitial for AdManager to show instead.
 */
public final class AdMobInterstitialListener extends AdListener {

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdManager.loadInterstitial();
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A new Facebook interstitial is built on every failure, replacing whichever one AdManager
        // held before.
        AdManager.facebookInterstitial = AdHelper.createInterstitial(AdManager.getContext());
        AdManager.facebookInterstitial.setAdListener(new InterstitialDismissListener(this));
        AdManager.loadInterstitial();
    }
}
