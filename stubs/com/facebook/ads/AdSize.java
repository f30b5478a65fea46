// Stand-in for Facebook Audience Network (an ad service that can't be had here): a banner's
// height in dp.
package com.facebook.ads;

public class AdSize {
    /**
     * Only two banner heights exist here; the real AdSize has more sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
