// Stand-in for AdMob's OnInitializationCompleteListener (ad service, can't be had here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
