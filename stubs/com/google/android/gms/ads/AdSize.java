// Stand-in for AdMob's AdSize (ad service, can't be had here).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
