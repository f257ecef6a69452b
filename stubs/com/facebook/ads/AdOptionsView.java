// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class AdOptionsView extends View {
    /**
     * Ignores its ad arguments and draws nothing, unlike the SDK view.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
