/*
 * Declares the Retrofit calls to the "locations" endpoint, each emitting one PlacesResponse
 * through an RxJava Single; the three methods differ only in the query parameters the caller
 * supplies.
 */
package com.evtevia.skypicker.network.service.init;

import com.evtevia.skypicker.model.init.PlacesResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PlacesRequestService {

    /**
     * Retrofit writes each element of locationTypes as its own location_types parameter; params
     * are inserted unescaped because encoded is true, so the caller must URL-encode the values.
     */
    @GET("locations")
    Single<PlacesResponse> getPlaces(@Query("location_types") List<String> locationTypes,
                                           @QueryMap(encoded = true) Map<String, String> params);

    @GET("locations")
    Single<PlacesResponse> getPlaceBySlug(@QueryMap(encoded = true) Map<String, String> params);

    @GET("locations")
    Single<PlacesResponse> getPlaceByRadius(@QueryMap(encoded = true) Map<String, String> params);
}
