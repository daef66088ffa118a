package com.google.android.gms.ads;

/** Stand-in for the ad SDK of com.google.android.gms, an ad service that is not rebuilt here: it serves no ad. */
public class AdSize {
    /** The banner size, 320 by 50. */
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
