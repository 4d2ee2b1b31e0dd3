/*
 * Fetches a hotel list for a set of search parameters and turns the HTTP result into either a
 * usable list or an error. requestHotels builds an ordered query map from the parameters and sends
 * it through the request service that the constructor obtains with a normal timeout. It then
 * checks each response in a flatMap. A successful response with a body and no positive error code
 * gets its currency and prices adjusted before it is emitted. Every other outcome is emitted as an
 * IOException carrying the status or error details.
 */
package com.draviria.android.search.hotel.engine;

import com.draviria.android.architecture.engine.JavaEngine;
import com.draviria.android.architecture.module.Timeout;
import com.draviria.android.core.helper.LocationHelper;
import com.draviria.android.core.helper.PreferencesHelper;
import com.draviria.android.search.hotel.network.HotelListResponse;
import com.draviria.android.search.hotel.network.HotelsRequestService;
import com.draviria.android.search.hotel.network.HotelsRequestService.Params;
import com.draviria.android.search.hotel.viewmodel.HotelSearchParams;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.utils.KiwiAssert;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;

import retrofit2.Response;

import timber.log.Timber;

public class HotelEngine extends JavaEngine {

  /**
   * Resolved once in the constructor with Timeout.NORMAL; every hotel request goes through this
   * one instance.
   */
  private HotelsRequestService mHotelsRequestService;

  /**
   * Dependencies are resolved through get(), but only the request service is kept in a field.
   */
  public HotelEngine() {
    PreferencesHelper preferencesHelper = get(PreferencesHelper.class);
    PlacesCache placesCache = get(PlacesCache.class);
    LocationHelper locationHelper = get(LocationHelper.class);
    mHotelsRequestService = get(HotelsRequestService.class, Timeout.NORMAL);
  }

  /**
   * Errors are emitted as IOException through Observable.error rather than thrown, so subscribers
   * see them in onError.
   */
  public Observable<HotelListResponse> requestHotels(HotelSearchParams hotelSearchParams) {
    Timber.d("requestHotels(): hotelSearchParams: %s", hotelSearchParams);
    // The parameters must not be null, because buildQueryMap and the price division below read
    // from them.
    KiwiAssert.notNull(hotelSearchParams);
    return getHotelsFromNetwork(buildQueryMap(hotelSearchParams))
        .flatMap(response -> {
          if (response.isSuccessful() && response.body() != null) {
            HotelListResponse hotelListResponse = response.body();
            // Only a positive error code counts as a failure; a body with error code 0 passes
            // through as a normal result.
            if (hotelListResponse.getErrorCode() > 0) {
              return Observable.error(new IOException(String.format(Locale.getDefault(),
                  "Error code: %d, Error message: %s",
                  hotelListResponse.getErrorCode(),
                  hotelListResponse.getErrorMessage())));
            }
            hotelListResponse.propagateRequestCurrencyToHotels();
            // Prices are divided by the nights queried, which are capped at 30 like the query.
            // With 3 days, a price of 300 becomes 100.
            hotelListResponse.dividePricesBy(Math.min(hotelSearchParams.getDays(), 30));
            return Observable.just(hotelListResponse);
          }
          // Reached for a non-2xx status or an empty body; for example, a 500 gives "Response
          // code: 500, Error body: ..." with the server's error text.
          return Observable.error(new IOException(String.format(Locale.getDefault(),
              "Response code: %d, Error body: %s", response.code(), getErrorBody(response))));
        });
  }

  private Observable<Response<HotelListResponse>> getHotelsFromNetwork(Map<String, String> queryMap) {
    return mHotelsRequestService.getHotels(queryMap);
  }

  /**
   * LinkedHashMap keeps insertion order, so the parameters are sent in the order they are put
   * here.
   */
  private Map<String, String> buildQueryMap(HotelSearchParams searchParams) {
    LocalDate checkinDate = searchParams.getCheckin();
    final LocalDate checkout = searchParams.getCheckout();

    LocalDate checkOutDate;

    // Stays longer than 30 nights are capped at 30 nights after check-in
    if (searchParams.getDays() > 30) {
      // For example, a 45-day search with check-in on day D queries check-out D+30, while a 5-day
      // search keeps the check-out it was given.
      checkOutDate = checkinDate.plusDays(30);
    } else {
      checkOutDate = checkout;
    }

    Map<String, String> queryMap = new LinkedHashMap<>();
    queryMap.put(Params.LATITUDE.getKey(), String.valueOf(searchParams.getLatitude()));
    queryMap.put(Params.LONGITUDE.getKey(), String.valueOf(searchParams.getLongitude()));
    queryMap.put(Params.CHECKIN.getKey(), String.valueOf(checkinDate));
    queryMap.put(Params.CHECKOUT.getKey(), String.valueOf(checkOutDate));
    // Guests, output, order field, order direction and label always use the fixed defaults from
    // Params, never values from the search parameters.
    queryMap.put(Params.GUESTS.getKey(), Params.GUESTS.getDefaultValue());
    queryMap.put(Params.CURRENCY_CODE.getKey(), searchParams.getCurrencyCode());
    queryMap.put(Params.LANGUAGE_CODE.getKey(), searchParams.getLanguageCode());
    queryMap.put(Params.ROWS.getKey(), String.valueOf(searchParams.getResultsLimit()));
    queryMap.put(Params.OUTPUT.getKey(), Params.OUTPUT.getDefaultValue());
    queryMap.put(Params.ORDER_BY.getKey(), Params.ORDER_BY.getDefaultValue());
    queryMap.put(Params.ORDER_DIR.getKey(), Params.ORDER_DIR.getDefaultValue());
    queryMap.put(Params.LABEL.getKey(), Params.LABEL.getDefaultValue());

    return queryMap;
  }

  /**
   * Returns the raw error body as text; if reading it fails, the exception message is returned
   * instead, so the error still carries some text.
   */
  private String getErrorBody(Response<HotelListResponse> response) {
    try {
      return response.errorBody().string();
    } catch (IOException e) {
      return e.getMessage();
    }
  }
}
