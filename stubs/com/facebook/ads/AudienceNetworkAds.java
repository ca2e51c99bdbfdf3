// Stand-in for Facebook Audience Network's AudienceNetworkAds (ad service, can't be had here): initialisation
// completes at once, with nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
