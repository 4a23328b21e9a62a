// Stand-in for the Google Mobile Ads SDK (pre-v20 API): a banner size in dp.
package com.google.android.gms.ads;

/**
 * There are no BANNER-style constants or getWidth and getHeight here, unlike the SDK's AdSize.
 */
public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
