package com.google.android.gms.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FusedLocationProviderClientTest {

    @Test
    fun fixFromLocationManagerReachesTheCallbackUntilRemoved() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fixes = mutableListOf<Location>()
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                fixes += locationResult.lastLocation
            }
        }
        val client = LocationServices.getFusedLocationProviderClient(app)
        client.requestLocationUpdates(LocationRequest.create().setInterval(1000), callback, Looper.getMainLooper())

        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
        assertEquals(12.97, fixes[0].latitude, 1e-9)

        client.removeLocationUpdates(callback)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
    }
}
