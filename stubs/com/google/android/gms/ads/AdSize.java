// Stand-in for the Google Mobile Ads SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {}
}
