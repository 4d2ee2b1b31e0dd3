package com.draviria.android.search.hotel.network;

import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotels service's answer (as its callers use it: the hotel engine checks its error code, gives each hotel the
 * request's currency and turns the stay's prices into prices per night; the hotel widget shows its hotels and opens
 * its search link). An empty one (no hotels, no link) stands for "nothing to show".
 */
public class HotelListResponse extends JsonObject {

    private List<Hotel> hotels;

    @Json(name = "search_link")
    private String searchLink;

    @Json(name = "currency_code")
    private String currencyCode;

    @Json(name = "error_code")
    private int errorCode;

    @Json(name = "error_message")
    private String errorMessage;

    public List<Hotel> getHotels() {
        return hotels;
    }

    public String getSearchLink() {
        return searchLink;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void propagateRequestCurrencyToHotels() {
        if (hotels == null || currencyCode == null) {
            return;
        }
        List<Hotel> withCurrency = new ArrayList<>();
        for (Hotel hotel : hotels) {
            withCurrency.add(hotel.copy(hotel.getPrice(), currencyCode, hotel.getUrl()));
        }
        hotels = withCurrency;
    }

    public void dividePricesBy(int divisor) {
        if (hotels == null) {
            return;
        }
        List<Hotel> divided = new ArrayList<>();
        for (Hotel hotel : hotels) {
            divided.add(hotel.copy(hotel.getPrice() / divisor, hotel.getCurrency(), hotel.getUrl()));
        }
        hotels = divided;
    }

    @Override
    public String toString() {
        return "HotelListResponse(hotels=" + hotels + ", searchLink=" + searchLink + ", currencyCode=" + currencyCode
                + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
    }
}
