// Stands in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient.
// There is no fused location provider here: the current location is the freshest fix the
// platform's LocationManager holds from any of its providers, if it is young enough.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The freshest known fix no older than the request allows, or null when there is none. */
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken) {
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(freshest(request.getMaxUpdateAgeMillis()));
    }

    /** The freshest known fix no older than the request allows, or null when there is none. */
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return Tasks.forResult(freshest(request.getMaxUpdateAgeMillis()));
    }

    private Location freshest(long maxAgeMillis) {
        Location best = null;
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && ageMillis(location) <= maxAgeMillis
                        && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                    best = location;
                }
            }
        }
        return best;
    }

    private static long ageMillis(Location location) {
        return SystemClock.elapsedRealtime() - location.getElapsedRealtimeNanos() / 1_000_000L;
    }
}
