// Stand-in for the Google Mobile Ads SDK (ads are an outside service, not rebuilt here): no ad ever arrives.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        /**
         * Ignores the device id.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
