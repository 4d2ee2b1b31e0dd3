// Stands in for Google Play services' com.google.android.gms.location.GeofencingEvent: the
// geofences a transition intent names (see GeofencingClient).
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    public static final String EXTRA_TRIGGERING_IDS = "com.google.android.location.intent.extra.triggering_geofences";

    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(List<Geofence> triggeringGeofences) {
        this.triggeringGeofences = triggeringGeofences;
    }

    /** The event in the intent; its triggering geofences are null when it names none still registered. */
    public static GeofencingEvent fromIntent(Intent intent) {
        List<String> ids = intent.getStringArrayListExtra(EXTRA_TRIGGERING_IDS);
        List<Geofence> triggering = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                Geofence geofence = GeofencingClient.INSTANCE.find(id);
                if (geofence != null) {
                    triggering.add(geofence);
                }
            }
        }
        return new GeofencingEvent(triggering.isEmpty() ? null : triggering);
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
