// Stand-in for the Google Mobile Ads SDK (pre-v20 API): an ad request. With no ad server there is
// nothing to target, so a request carries no options.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
