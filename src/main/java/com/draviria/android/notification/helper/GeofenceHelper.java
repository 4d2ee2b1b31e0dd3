/*
 * Registers circular entry geofences around the stations of a trip, so that a broadcast receiver
 * is notified when the device comes near them; it also removes geofences by id.
 * initiateCorrespondingGeofences runs addGeofences on the io scheduler. addGeofences rebuilds the
 * shared geofence list from the routes and then asks for location permission. Only when permission
 * is granted is the list sent to the lazily created geofencing client, together with a cached
 * broadcast PendingIntent. Results of adding and removing both arrive in onComplete, which only
 * logs them.
 */
package com.draviria.android.notification.helper;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draviria.android.architecture.helper.JavaHelper;
import com.draviria.android.core.helper.LocationHelper;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.model.GeofenceType;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RRoute;
import com.evtevia.skypicker.receiver.GeofenceReceiver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import timber.log.Timber;

public class GeofenceHelper extends JavaHelper implements OnCompleteListener<Void> {

    /**
     * One hour in milliseconds, added past a station's time to get each geofence's lifetime.
     */
    private static final Long ONE_HOUR = 1000 * 60 * 60L;

    private Context context;
    private LocationHelper locationHelper;
    private PlacesCache placesCache;
    /**
     * Overwritten by each addGeofences call and read later by getGeofencingRequest, once
     * permission is granted.
     */
    private List<Geofence> geofences;
    private Lazy<GeofencingClient> geofencingClient;
    private PendingIntent geofencingPendingIntent;

    public GeofenceHelper() {
        context = get(Context.class);
        locationHelper = get(LocationHelper.class);
        placesCache = get(PlacesCache.class);
        geofences = new ArrayList<>();
        geofencingClient = LazyKt.lazy(() -> LocationServices.getGeofencingClient(context));
    }

    /**
     * SOURCE maps to 4, and every other type (DESTINATION and LAYOVER) maps to 1.
     */
    public static int getTimeFilter(GeofenceType geofenceType) {
        switch (geofenceType) {
            case SOURCE:
                return 4;
            default:
                return 1;
        }
    }

    public Observable<Boolean> initiateCorrespondingGeofences(FragmentActivity activity, List<RRoute> routes) {
        // Emits true once, after the geofences are built and the permission request is subscribed
        // to. It does not wait for the client to register them, and an exception while building
        // arrives as onError.
        return Observable.fromCallable(() -> addGeofences(activity, routes))
                .subscribeOn(Schedulers.io())
                .doOnNext(isAdded -> Timber.d("onInitiateCorrespondingGeofences(): success"))
                .doOnError(error -> Timber.e(error, "onInitiateCorrespondingGeofences(): error"));
    }

    public void stopGeofencing(List<String> geofencesToRemove) {
        Timber.d("stopGeofencing(): geofencesToRemove: %s", geofencesToRemove);

        // An empty id list returns early, so the geofencing client is not created just to do
        // nothing.
        if (geofencesToRemove.isEmpty()) {
            return;
        }

        // The ids must be in the form built by getGeofenceId for the removal to match registered
        // geofences.
        geofencingClient.getValue().removeGeofences(geofencesToRemove).addOnCompleteListener(this);
    }

    // Callbacks
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("onComplete(): success");
        } else {
            Timber.e("onComplete(): fail");
        }
    }

    @SuppressLint("MissingPermission")
    private void startGeofencing(FragmentActivity activity) {
        Timber.d("startGeofencing()");

        // The permission result drives the rest of registration. Its disposable is kept through
        // storeDisposable.
        Disposable disposable = locationHelper.requestLocationPermissions(activity)
                .subscribe(this::onRequestLocationPermissionsNext,
                        this::onRequestLocationPermissionsError);
        storeDisposable(disposable);
    }

    private void createNewGeofence(boolean isSource, boolean isDestination, String routeId, RDepartureArrival place) {
        RPlace activePlace = placesCache.getPlaceById(place.getStationId());
        Long activeDepartureUtc = place.getTimeUtc();
        if (activePlace == null) {
            Timber.e("Place does not exist");
            return;
        }
        GeoPoint destinationPosition = activePlace.getPosition();
        if (destinationPosition == null) {
            Timber.e("Place has no position");
            return;
        }

        Long currentTime = System.currentTimeMillis();
        // For a time three hours ahead, the geofence lives 4 hours. A time more than an hour in
        // the past gives a duration of zero or less, and no geofence is built.
        long expirationDuration = activeDepartureUtc - currentTime + ONE_HOUR;
        if (expirationDuration <= 0) {
            return;
        }
        Geofence.Builder builder = new Geofence.Builder();
        GeofenceType geofenceType = getGeofenceType(isSource, isDestination);
        // For place "A", time 5000 and route "r1" as source, the id is "A:5000:SOURCE:r1".
        builder.setRequestId(getGeofenceId(activePlace.getId(), activeDepartureUtc, geofenceType, routeId));

        if (destinationPosition != null) {
            // The radius is 1500 metres around the station's position.
            builder.setCircularRegion(
                    destinationPosition.getLatitude(),
                    destinationPosition.getLongitude(),
                    1500.0F
            );
        }

        builder.setExpirationDuration(expirationDuration);
        // Only entering counts. The request's INITIAL_TRIGGER_ENTER also fires if the device is
        // already inside a geofence when it is added.
        builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);
        geofences.add(builder.build());
    }

    private GeofenceType getGeofenceType(boolean isSource, boolean isDestination) {
        // isSource wins when both flags are true.
        if (isSource) {
            return GeofenceType.SOURCE;
        } else if (isDestination) {
            return GeofenceType.DESTINATION;
        } else {
            return GeofenceType.LAYOVER;
        }
    }

    private String getGeofenceId(String placeId, Long activeDepartureUtc, GeofenceType geofenceType, String routeId) {
        return placeId + ":" + activeDepartureUtc + ":" + geofenceType + ":" + routeId;
    }

    // Handle Callbacks
    private void onRequestLocationPermissionsNext(Boolean isGranted) {
        Timber.d("onRequestLocationPermissionsNext(): isGranted: %b", isGranted);

        if (isGranted) {
            geofencingClient.getValue().addGeofences(getGeofencingRequest(), getGeofencingPendingIntent())
                    .addOnCompleteListener(this);
        }
    }

    private void onRequestLocationPermissionsError(Throwable error) {
        Timber.e(error, "onRequestLocationPermissionsError()");
    }

    /**
     * Return a GeofencingRequest object
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        // The geofences list holds the geofences built by the latest addGeofences call.
        builder.addGeofences(geofences);
        return builder.build();
    }

    /**
     * Creates a PendingIntent that triggers GeofenceReceiver
     */
    private PendingIntent getGeofencingPendingIntent() {
        // Built once and cached, so every add uses the same PendingIntent targeting
        // GeofenceReceiver (request code 0, extras refreshed by FLAG_UPDATE_CURRENT).
        if (geofencingPendingIntent != null) {
            return geofencingPendingIntent;
        } else {
            Intent intent = new Intent(context, GeofenceReceiver.class);
            geofencingPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            return geofencingPendingIntent;
        }
    }

    private boolean addGeofences(FragmentActivity activity, List<RRoute> routes) {
        final int geofenceCount = routes.size();
        // routes must not be empty, because get(0) throws on an empty list.
        RRoute sourceRoute = routes.get(0);
        geofences.clear();
        // The first route's departure becomes the source geofence. After that, each route's
        // arrival gets one: the last as DESTINATION and the rest as LAYOVER. So three routes give
        // up to four geofences (SOURCE, LAYOVER, LAYOVER, DESTINATION), and a single route's
        // arrival is DESTINATION.
        createNewGeofence(true, false, sourceRoute.getRouteId(), sourceRoute.getDeparture());
        for (int i = 0; i < geofenceCount; i++) {
            createNewGeofence(false, i == geofenceCount - 1, routes.get(i).getRouteId(), routes.get(i).getArrival());
        }

        // Registration goes on asynchronously after the permission result, so the true returned
        // below only means the list was built.
        startGeofencing(activity);

        return true;
    }
}
