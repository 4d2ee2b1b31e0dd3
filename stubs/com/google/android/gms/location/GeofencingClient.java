// Stands in for Google Play services' com.google.android.gms.location.GeofencingClient. It keeps
// the registered geofences until they are removed or expire. There is no location engine here to
// watch them: a transition arrives only as an intent that names the geofences' ids under
// GeofencingEvent.EXTRA_TRIGGERING_IDS, sent to the app's geofence receiver.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    static final GeofencingClient INSTANCE = new GeofencingClient();

    private final Map<String, Geofence> geofences = new LinkedHashMap<>();

    private GeofencingClient() {
    }

    /** Registers the geofences; one with an id already registered replaces it. */
    public synchronized Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            geofences.put(geofence.getRequestId(), geofence);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeGeofences(List<String> geofenceRequestIds) {
        for (String id : geofenceRequestIds) {
            geofences.remove(id);
        }
        return Tasks.forResult(null);
    }

    /** The registered geofence with this id, or null when there is none or it has expired. */
    synchronized Geofence find(String requestId) {
        Geofence geofence = geofences.get(requestId);
        if (geofence != null && geofence.isExpired()) {
            geofences.remove(requestId);
            return null;
        }
        return geofence;
    }
}
