/*
 * AdMob listener that answers a load failure by starting a Facebook native ad for the same
 * activity and container.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class NativeFallbackListener extends AdListener {

    public final Activity activity;
    public final LinearLayout container;

    public NativeFallbackListener(final Activity activity, final LinearLayout container) {
        super();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // The container is not cleared here; populateNativeAd clears it once the Facebook ad
        // loads.
        AdHelper.loadNativeAd(activity, container);
    }
}
