// Stand-in for AdMob's AdapterStatus (ad service, can't be had here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
