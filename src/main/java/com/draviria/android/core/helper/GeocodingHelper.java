/*
 * Turns coordinates into an address and an address string into coordinates. It tries the platform
 * Geocoder first and falls back to a remote location request when that gives nothing. Each public
 * method wraps the Geocoder call in a deferred Observable. A NotFoundException from it switches to
 * makeLocationApiRequest, while any other error passes through unchanged. The remote path sends
 * one query parameter and an API key, and delivers the first result on the main thread.
 */
package com.draviria.android.core.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.draviria.android.architecture.helper.JavaHelper;
import com.draviria.android.architecture.module.Timeout;
import com.skypicker.main.R;
import com.evtevia.skypicker.exceptions.NotFoundException;
import com.evtevia.skypicker.helper.ToastHelper;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.network.service.GeocodingRequestService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class GeocodingHelper extends JavaHelper {
    private ResourcesHelper resources = get(ResourcesHelper.class);
    private Context context = get(Context.class);
    private NetworkHelper networkHelper = get(NetworkHelper.class);
    private LocalesHelper localesHelper = get(LocalesHelper.class);

    private GeocodingRequestService requestService = get(GeocodingRequestService.class, Timeout.NORMAL);

    public Observable<Address> geocodePositionToAddress(GeoPoint position) {
        Timber.d("geocodePositionToAddress()");

        // fromCallable defers the blocking Geocoder lookup until subscription, and no scheduler is
        // set for it here.
        return Observable.fromCallable(() -> {
            // When offline, the check shows a toast and returns false, so control falls to the
            // NotFoundException below and the remote request is still tried.
            if (checkNetworkAvailability()) {
                Geocoder geocoder = new Geocoder(context, localesHelper.getLocale());
                List<Address> list = geocoder.getFromLocation(position.getLatitude(), position.getLongitude(), 1);
                if (list.size() >= 1) {
                    return list.get(0);
                }
            }

            throw new NotFoundException();
        }).onErrorResumeNext(throwable -> {
            // Only the not-found case falls back; an IOException from the Geocoder, or any other
            // failure, is re-emitted as an error.
            if (throwable instanceof NotFoundException) {
                Timber.d("geocodePositionToAddress(): failed to get address, use retrofit");
                return getAddressFromLocationApi(position);
            }

            return Observable.error(throwable);
        });
    }

    public Observable<GeoPoint> getGeoPointFromAddress(String name) {
        Timber.d("getGeoPointFromAddress(): name: %s", name);

        return Observable.fromCallable(() -> {
            // A null name fails with NullPointerException, which is not a NotFoundException, so no
            // fallback request is made.
            Objects.requireNonNull(name, "Address is null");
            if (checkNetworkAvailability()) {
                Geocoder geocoder = new Geocoder(context, localesHelper.getLocale());
                List<Address> list = geocoder.getFromLocationName(name, 1);
                if (list.size() >= 1) {
                    Address address = list.get(0);
                    return new GeoPoint(address.getLatitude(), address.getLongitude());
                }
            }

            throw new NotFoundException();
        }).onErrorResumeNext(throwable -> {
            if (throwable instanceof NotFoundException) {
                Timber.d("geocodePositionToAddress(): failed to get address, use retrofit");
                return getLocationFromLocationApi(name);
            }

            return Observable.error(throwable);
        });
    }

    private Observable<Address> getAddressFromLocationApi(GeoPoint position) {
        // Latitude and longitude are joined by '+', e.g. 48.15 and 17.11 give "48.15+17.11".
        return makeLocationApiRequest("latlng", position.getLatitude() + "+" + position.getLongitude());
    }

    private Observable<GeoPoint> getLocationFromLocationApi(String address) {
        return makeLocationApiRequest("address", address)
                .map(addressResponse -> new GeoPoint(addressResponse.getLatitude(), addressResponse.getLongitude()));
    }

    private Observable<Address> makeLocationApiRequest(String enumerator, String value) {
        Map<String, String> parameters = new HashMap<>();
        // The first argument is the query parameter name, "latlng" or "address", so each request
        // carries one query plus the key.
        parameters.put(enumerator, value);
        parameters.put("apikey", resources.getString(R.string.google_maps_key));

        // Only the first result is converted; observeOn moves that mapping and downstream delivery
        // to the main thread.
        return requestService.getAddressFromLocation(parameters)
                .observeOn(AndroidSchedulers.mainThread())
                .map(addressResponse -> addressResponse.results.get(0).toAddress());
    }

    /**
     * Reports whether internet is available and, as a side effect, shows a connection-error toast
     * when it is not.
     */
    private boolean checkNetworkAvailability() {
        boolean available;
        if (!(available = networkHelper.isInternetAvailable())) {
            ToastHelper.connectionError(true);
        }

        return available;
    }
}
