/*
 * Reverse-geocodes a Location passed in the intent into a single address and reports it through a
 * ResultReceiver that is also taken from the intent. On success it sends code 1 with the address
 * lines joined by the line separator, and it writes the admin area into the shared
 * AppConstants.STATE. On failure it sends code 0 with the exception message, or an empty string if
 * there was none. IntentService runs onHandleIntent on a worker thread, so the blocking Geocoder
 * call stays off the main thread.
 */
package com.valleren.starherowe.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import app.prefs.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FetchAddressIntentService extends IntentService {

    // Use to receive results from intent service
    ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    /**
     * The message goes under a fixed bundle key the caller must read back. With no receiver the
     * result is silently dropped.
     */
    private void deliverResultToReceiver(int resultCode, String message) {
        Log.d("MyTag", "deliverResultToReceiver: " + resultReceiver);
        Bundle bundle = new Bundle();
        bundle.putString("com.example.starherowe.RESULT_DATA_KEY", message);
        if (resultReceiver != null)
            resultReceiver.send(resultCode, bundle);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("MyTag", "onHandleIntent: ");
        if (intent == null) {
            return;
        }

        // The receiver must be stored in the field before any deliverResultToReceiver call,
        // because that method reads the field. A missing location returns without sending any
        // result.
        resultReceiver = intent.getParcelableExtra("com.example.starherowe.RECEIVER");
        Log.d("MyTag", "onHandleIntent: " + resultReceiver);
        Location location = intent.getParcelableExtra("com.example.starherowe.LOCATION_DATA_EXTRA");

        if (location == null) {
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // If getFromLocation throws, addresses stays null, so the failure branch below sends the
        // exception message.
        List<Address> addresses = null;
        String errorMessage = "";

        try {
            // Asks for at most one match, so only addresses.get(0) is ever used.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        if (addresses == null || addresses.isEmpty()) {
            deliverResultToReceiver(0, errorMessage);
        } else {
            Address address = addresses.get(0);
            AppConstants.STATE = address.getAdminArea();
            ArrayList<String> addressFragments = new ArrayList<String>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            deliverResultToReceiver(1, TextUtils.join(Objects.requireNonNull(System.getProperty("line.separator")),
                    addressFragments));
        }
    }
}
