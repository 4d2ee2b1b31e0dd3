/*
 * Builds a hotel search results URL for a place. The constructor first runs initialize, which sets
 * the unitsHelper, base URL, fixed affiliate values, language and selected currency. It then runs
 * updateFromPlace, which adds the nearest airport's IATA code and a check-in and check-out seven
 * days apart. buildUrl turns each non-empty field into a query parameter and hands the ordered map
 * to the inherited buildUrl(urlBase, map).
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.utils.TimeUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class BookingComUrlBuilder extends UrlBuilder {

    /**
     * Each field is one raw parameter value; a null or empty field leaves its parameter out of the
     * URL.
     */
    private String aid;
    private String label;
    private String do_availability_check;
    private String searchClosestIATA;
    private String lang;
    private String selectedCurrency;
    private String iata;
    private String cityName;
    private String searchType;
    private String latitude;
    private String longitude;
    private String radius;
    private String checkInMonthDay;
    private String checkInYearMonth;
    private String checkOutMonthDay;
    private String checkoutYearMonth;
    private String groupAdults;
    private String groupChildren;

    private UnitsHelper unitsHelper;

    public BookingComUrlBuilder(LocalesHelper localesHelper, ICurrencyHelper currencyHelper, UnitsHelper unitsHelper,
            RPlace place) {
        // Must precede updateFromPlace, since setCheckIn and setCheckOut format through the
        // unitsHelper set here; null is passed as the current time to the base initialize.
        initialize(localesHelper, currencyHelper, unitsHelper, null);
        updateFromPlace(place);
    }

    public String buildUrl() {
        Timber.d("buildUrl()");
        return buildUrl(urlBase, getParamsMap());
    }

    private Map<String, String> getParamsMap() {
        // LinkedHashMap keeps insertion order, so the query lists parameters in the order they are
        // put below.
        final Map<String, String> params = new LinkedHashMap<>();

        if (!StringExtensionsKt.isNullOrEmpty(aid)) {
            params.put("aid", aid);
        }

        if (!StringExtensionsKt.isNullOrEmpty(label)) {
            params.put("label", label);
        }

        if (!StringExtensionsKt.isNullOrEmpty(do_availability_check)) {
            params.put("do_availability_check", do_availability_check);
        }

        if (!StringExtensionsKt.isNullOrEmpty(searchClosestIATA)) {
            // Some keys differ from field names: searchClosestIATA goes out as iata_orr, cityName
            // as ss and searchType as si.
            params.put("iata_orr", searchClosestIATA);
        }

        if (!StringExtensionsKt.isNullOrEmpty(lang)) {
            params.put("lang", lang);
        }

        if (!StringExtensionsKt.isNullOrEmpty(selectedCurrency)) {
            params.put("selected_currency", selectedCurrency);
        }

        if (!StringExtensionsKt.isNullOrEmpty(iata)) {
            params.put("iata", iata);
        }

        if (!StringExtensionsKt.isNullOrEmpty(cityName)) {
            params.put("ss", cityName);
        }

        if (!StringExtensionsKt.isNullOrEmpty(searchType)) {
            params.put("si", searchType);
        }

        if (!StringExtensionsKt.isNullOrEmpty(latitude)) {
            params.put("latitude", latitude);
        }

        if (!StringExtensionsKt.isNullOrEmpty(longitude)) {
            params.put("longitude", longitude);
        }

        if (!StringExtensionsKt.isNullOrEmpty(radius)) {
            params.put("radius", radius);
        }

        if (!StringExtensionsKt.isNullOrEmpty(checkInMonthDay)) {
            params.put("checkin_monthday", checkInMonthDay);
        }

        if (!StringExtensionsKt.isNullOrEmpty(checkInYearMonth)) {
            params.put("checkin_year_month", checkInYearMonth);
        }

        if (!StringExtensionsKt.isNullOrEmpty(checkOutMonthDay)) {
            params.put("checkout_monthday", checkOutMonthDay);
        }

        if (!StringExtensionsKt.isNullOrEmpty(checkoutYearMonth)) {
            params.put("checkout_year_month", checkoutYearMonth);
        }

        if (!StringExtensionsKt.isNullOrEmpty(groupAdults)) {
            params.put("group_adults", groupAdults);
        }

        if (!StringExtensionsKt.isNullOrEmpty(groupChildren)) {
            params.put("group_children", groupChildren);
        }

        return params;
    }

    private void updateFromPlace(RPlace place) {

        // For an empty place, and below for a place with no suitable airport, no iata or dates are
        // set, so the URL carries only the values from initialize.
        if (place.isEmpty()) {
            Timber.e("updateFromPlace(): place is null");
            return;
        }

        final RAirport airport = place.getNearestBestAirport();

        if (airport == null) {
            Timber.d("updateFromPlace(): found no suitable airport for place: %s", place);
            return;
        } else {
            Timber.d("updateFromPlace(): found airport %s for place %s", airport.getPlace(), place);
        }

        iata = airport.getId();
        // Check-in is the inherited nowTimeUtc; check-out is seven days later via TimeUtils.
        long checkIn = nowTimeUtc;
        long checkOut = TimeUtils.getTimePlus(TimeUtils.TimeSpanType.DAYS, 7, checkIn);

        setCheckIn(checkIn);
        setCheckOut(checkOut);
    }

    private void setCheckIn(long time) {
        // Locale.ROOT keeps digits unlocalized; the date is split into a "yyyy-MM" part and a
        // two-digit day, so the fifth of a month gives "05".
        checkInYearMonth = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(time), "yyyy-MM", Locale.ROOT);
        checkInMonthDay = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(time), "dd", Locale.ROOT);
    }

    private void setCheckOut(long time) {
        checkoutYearMonth = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(time), "yyyy-MM", Locale.ROOT);
        checkOutMonthDay = unitsHelper.formatTimeWithPattern(JodaTimeExtensionsKt.toLocalDateTime(time), "dd", Locale.ROOT);
    }

    private void initialize(LocalesHelper localesHelper, ICurrencyHelper currencyHelper,
            UnitsHelper unitsHelper, Long nowTimeUtc) {
        // The base class is initialized first, then the fixed aid, label and availability flag are
        // set alongside language and currency codes read from the helpers.
        super.initialize(nowTimeUtc);

        this.unitsHelper = unitsHelper;

        urlBase = "https://hotels.example/searchresults.html";

        aid = "YOUR_BOOKING_AID";
        label = "example-android";
        do_availability_check = "true";
        lang = localesHelper.getLanguageCode();
        selectedCurrency = currencyHelper.getSelectedCurrencyCode();
    }
}
