// Stand-in for the ad service's banner sizes; the stand-in AdView shows no ad of any size.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * The library's banner is 320x50 dp; this holds no size.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
