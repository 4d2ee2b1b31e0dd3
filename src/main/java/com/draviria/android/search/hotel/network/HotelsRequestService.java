/*
 * Declares a Retrofit GET on the hotels path whose query string comes entirely from a
 * caller-supplied map, and returns an RxJava Observable of the raw Response so callers can inspect
 * status as well as body. encoded = true sends map keys and values as given, without further
 * percent-encoding. The nested enum pairs each query key with its default value, or null where
 * none exists.
 */
package com.draviria.android.search.hotel.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HotelsRequestService {

    @GET("hotels")
    Observable<Response<HotelListResponse>> getHotels(@QueryMap(encoded = true) Map<String, String> params);

    enum Params {

        /**
         * Keys with a null default have no fallback here, so their values must come from search
         * data such as location, dates, currency and language.
         */
        CURRENCY_CODE("currency_code", null),
        GUESTS("room1", "A"),
        CHECKIN("checkin", null),
        CHECKOUT("checkout", null),
        LANGUAGE_CODE("lang", null),
        LATITUDE("latitude", null),
        LONGITUDE("longitude", null),
        ORDER_BY("order_by", "ranking"),
        ORDER_DIR("order_dir", "desc"),
        OUTPUT("output", "hotel_details"),
        RADIUS("radius", "50"),
        ROWS("rows", "10"),
        LABEL("label", "kiwi-android");

        private final String key;
        private final String defaultValue;

        private Params(String key, String defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public String getDefaultValue() {
            return defaultValue;
        }
    }
}
