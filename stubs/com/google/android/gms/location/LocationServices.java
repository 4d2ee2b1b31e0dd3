// Stands in for Google Play services' com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    /**
     * Ignores the context and always returns one shared client, while Play services builds a new
     * client on each call.
     */
    public static GeofencingClient getGeofencingClient(Context context) {
        return GeofencingClient.INSTANCE;
    }
}
