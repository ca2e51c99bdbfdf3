// Stand-in for Play services' LocationCallback (the Play-services host can't be had here): told each fix that
// FusedLocationProviderClient gets from LocationManager.
package com.google.android.gms.location;

import android.location.LocationListener;

public abstract class LocationCallback {

    // The LocationManager listener delivering to this callback, while it is registered.
    LocationListener listener;

    public void onLocationResult(LocationResult locationResult) {
    }
}
