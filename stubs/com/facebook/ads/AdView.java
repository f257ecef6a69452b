// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Never loads, and the dropped listener is never called, unlike the SDK.
     */
    public void loadAd() {}

    public void setAdListener(AdListener adListener) {}
}
