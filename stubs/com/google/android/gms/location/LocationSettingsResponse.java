// Stand-in for Play services' LocationSettingsResponse (the Play-services host can't be had here): the answer of
// a settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
