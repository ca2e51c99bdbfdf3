// Stand-in for Facebook Audience Network's AdSize (ad service, can't be had here).
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
