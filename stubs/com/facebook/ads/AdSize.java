// Stand-in for the Facebook Audience Network SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {}
}
