/*
 * Builds a car rental search URL in one of two modes chosen by the constructor: from a booking's
 * routes and driver, or from a place with default dates and age. Both constructors run initialize
 * first, which sets the unitsHelper, base URL, adplat, affiliate code, language and currency. They
 * then fill pickup and drop-off fields by formatting a LocalDateTime as "yyyyMMddHHmm" and slicing
 * it into separate strings. When the routes carry a CarLocationParams, the base URL changes and
 * getParamsMap adds location-search parameters from it. buildUrl passes the ordered non-empty
 * fields plus forceMobile to the inherited buildUrl(urlBase, map).
 */
package com.evtevia.skypicker.utils.urlbuilder;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.search.cars.model.CarLocationParams;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking;
import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RPassenger;
import com.evtevia.skypicker.realm.RPlace;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDateTime;

import timber.log.Timber;

public class CarRentalsUrlBuilder extends UrlBuilder {

    private UnitsHelper unitsHelper;

    private String adcamp;
    private String adplat;
    private String affiliateCode;
    private String from;
    private String to;
    private String driversAge;
    private String puDay;
    private String puMonth;
    private String puYear;
    private String puHour;
    private String puMinute;
    private String doDay;
    private String doMonth;
    private String doYear;

    private String doHour;

    private String doMinute;
    private String prefcurrency;
    private String preflang;

    /**
     * Set only by the routes constructor when routes supply a car location; its presence switches
     * the base URL and adds the fts parameters and search flags in getParamsMap.
     */
    private CarLocationParams carLocationParams;

    public CarRentalsUrlBuilder(LocalesHelper localesHelper, ICurrencyHelper currencyHelper,
            UnitsHelper unitsHelper, String adplat, RPassenger passenger, Long nowTimeUtc, CarRentalWebParameterFromBooking routes,
            Integer bookingId) {
        // initialize must come first: the update methods format times through the unitsHelper it
        // stores.
        initialize(localesHelper, currencyHelper, unitsHelper, adplat, nowTimeUtc);
        updateFromRoutesAndDriver(passenger, routes, bookingId);
    }

    public CarRentalsUrlBuilder(LocalesHelper localesHelper, ICurrencyHelper currencyHelper,
            UnitsHelper unitsHelper, String adplat, RPlace place, Integer bookingId) {
        initialize(localesHelper, currencyHelper, unitsHelper, adplat, null);
        updateFromPlaceAndBookingId(place, bookingId);
    }

    public String buildUrl() {
        Timber.d("buildUrl()");
        return buildUrl(urlBase, getParamsMap());
    }

    /**
     * Fluent setter that initialize also uses for the selected currency, so a later call replaces
     * that value.
     */
    public CarRentalsUrlBuilder prefcurrency(String prefcurrency) {
        this.prefcurrency = prefcurrency;
        return this;
    }

    private Map<String, String> getParamsMap() {
        final Map<String, String> params = new LinkedHashMap<>();

        // These flags, and the location block further down, are only added in the car-location
        // mode; map order follows insertion, putting them first.
        if (carLocationParams != null) {
            params.put("emptySearchResults", "true");
            params.put("fromLocChoose", "true");
        }

        if (!StringExtensionsKt.isNullOrEmpty(preflang)) {
            params.put("preflang", preflang);
        }

        if (!StringExtensionsKt.isNullOrEmpty(from)) {
            params.put("from", from);
        }

        if (!StringExtensionsKt.isNullOrEmpty(to)) {
            params.put("to", to);
        }

        if (!StringExtensionsKt.isNullOrEmpty(driversAge)) {
            params.put("driversAge", driversAge);
        }

        if (carLocationParams != null) {
            // Inserted here so the location parameters sit between driversAge and the pickup
            // fields.
            setLocationFromCarLocation(params);
        }

        if (!StringExtensionsKt.isNullOrEmpty(puDay)) {
            params.put("puDay", puDay);
        }

        if (!StringExtensionsKt.isNullOrEmpty(puMonth)) {
            params.put("puMonth", puMonth);
        }

        if (!StringExtensionsKt.isNullOrEmpty(puYear)) {
            params.put("puYear", puYear);
        }

        if (!StringExtensionsKt.isNullOrEmpty(puHour)) {
            params.put("puHour", puHour);
        }

        if (!StringExtensionsKt.isNullOrEmpty(puMinute)) {
            params.put("puMinute", puMinute);
        }

        if (!StringExtensionsKt.isNullOrEmpty(doDay)) {
            params.put("doDay", doDay);
        }

        if (!StringExtensionsKt.isNullOrEmpty(doMonth)) {
            params.put("doMonth", doMonth);
        }

        if (!StringExtensionsKt.isNullOrEmpty(doYear)) {
            params.put("doYear", doYear);
        }

        if (!StringExtensionsKt.isNullOrEmpty(doHour)) {
            params.put("doHour", doHour);
        }

        if (!StringExtensionsKt.isNullOrEmpty(doMinute)) {
            params.put("doMinute", doMinute);
        }

        if (!StringExtensionsKt.isNullOrEmpty(prefcurrency)) {
            params.put("prefcurrency", prefcurrency);
        }

        if (!StringExtensionsKt.isNullOrEmpty(adcamp)) {
            params.put("adcamp", adcamp);
        }

        if (!StringExtensionsKt.isNullOrEmpty(adplat)) {
            params.put("adplat", adplat);
        }

        if (!StringExtensionsKt.isNullOrEmpty(affiliateCode)) {
            params.put("affiliateCode", affiliateCode);
        }

        if (carLocationParams != null) {
            // Pickup and drop-off get the same place key.
            params.put("ftsEntry", carLocationParams.getPlaceKey());
            params.put("dropFtsEntry", carLocationParams.getPlaceKey());

            params.put("searchType", "manytomanysearch");
        }

        // Always added, so the map is never empty.
        params.put("forceMobile", "true");

        return params;
    }

    private void updateFromRoutesAndDriver(RPassenger driver, CarRentalWebParameterFromBooking routes,
            Integer bookingId) {
        // Only one source of location is used: car location params with the other base URL, or the
        // routes' pickup and drop-off strings as from and to.
        final CarLocationParams carLocationParams = routes.getCarLocation();

        if (carLocationParams != null) {
            urlBase = "https://www.rentalcars.com/LoadingSearchResults.do";
            this.carLocationParams = carLocationParams;
        } else {
            from = routes.pickUpLocation;
            to = routes.dropOffLocation;
        }

        LocalDateTime pickUpLocalDateTime = adjustPickupTimeToMatchBusinessHours(routes.getPickUpTime());

        // Move the pickup time to the next quarter hour
        int minuteOfDay = JodaTimeExtensionsKt.toDateTimeInUtc(pickUpLocalDateTime).getMinuteOfDay();
        // Remainder within the quarter hour of the minute of day from toDateTimeInUtc: 607 gives
        // 7, so 8 minutes are added; a value already on a quarter, such as 600, still moves a full
        // 15 minutes forward.
        int minute = minuteOfDay % 15;

        if (minute == 0) {
            pickUpLocalDateTime = pickUpLocalDateTime.plusMinutes(15);
        } else {
            int minutesRemaining = 15 - minute;
            pickUpLocalDateTime = pickUpLocalDateTime.plusMinutes(minutesRemaining);
        }

        int pickUpHour = pickUpLocalDateTime.getHourOfDay();
        int pickUpMinute = JodaTimeExtensionsKt.toDateTimeInUtc(pickUpLocalDateTime).getMinuteOfDay();

        if (pickUpHour >= 0 && pickUpHour < 9) {
            pickUpLocalDateTime = JodaTimeExtensionsKt.withTimeAtStartOfDay(pickUpLocalDateTime.plusDays(1)).plusHours(9).plusMinutes(pickUpMinute);
        }

        // Drop-off is clamped the other way, toward 17:00, before formatting.
        final LocalDateTime dropOffInner = adjustDropOffTimeToBusinessHours(routes.getDropOffTime());

        // Locale.ROOT keeps the 12-digit string in plain digits so the fixed-offset slicing in the
        // setters works.
        setDropOffTime(unitsHelper.formatTimeWithPattern(dropOffInner, "yyyyMMddHHmm", Locale.ROOT));
        setPickupTime(unitsHelper.formatTimeWithPattern(pickUpLocalDateTime, "yyyyMMddHHmm", Locale.ROOT));

        // Without a driver a fixed birthday string is parsed instead; if parsing yields null,
        // driversAge stays unset and its parameter is left out.
        final LocalDateTime birthday = unitsHelper.convertTextToLocalDateTime(
                driver != null ? driver.getBirthday() : "1990-01-01", "yyyy-MM-dd");

        if (birthday != null) {
            // The age is the year difference, minus one if the pickup's month and day are before the
            // birthday's: a difference of 30 becomes 29.
            int age = pickUpLocalDateTime.getYear() - birthday.getYear();

            if (pickUpLocalDateTime.getMonthOfYear() < birthday.getMonthOfYear()
                    || (pickUpLocalDateTime.getMonthOfYear() == birthday.getMonthOfYear()
                    && pickUpLocalDateTime.getDayOfMonth() < birthday.getDayOfMonth())) {
                age--;
            }

            driversAge = String.valueOf(age);
        }

        // The booking id becomes the adcamp parameter.
        if (bookingId != null) {
            adcamp = String.valueOf(bookingId);
        }
    }

    private void updateFromPlaceAndBookingId(RPlace place, Integer bookingId) {

        // An empty place, or one without a suitable airport below, stops after initialize: no
        // locations, age or times are set.
        if (place.isEmpty()) {
            Timber.e("updateFromPlace(): place is empty");
            return;
        }

        final RAirport airport = place.getNearestBestAirport();

        if (airport == null) {
            Timber.d("updateFromPlace(): found no suitable airport for place: %s", place);
            return;
        } else {
            Timber.d("updateFromPlace(): found airport %s for place %s", airport.getPlace(), place);
        }

        // Pickup and drop-off are the same airport, with a fixed driver age of 25.
        from = airport.getId();
        to = airport.getId();
        driversAge = String.valueOf(25);

        // Device-local now plus one hour, clamped to business hours: 20:30 becomes 09:00 next day,
        // while 11:10 becomes 12:10 and stays. This path does not use nowTimeUtc.
        final LocalDateTime tomorrow = adjustPickupTimeToMatchBusinessHours(LocalDateTime.now().plusHours(1));
        // withHourOfDay keeps minutes, so a 12:10 pickup gives a 17:10 drop-off seven days later.
        final LocalDateTime dropOffDate = tomorrow.plusDays(7).withHourOfDay(17);

        setPickupTime(unitsHelper.formatTimeWithPattern(tomorrow, "yyyyMMddHHmm", Locale.ROOT));
        setDropOffTime(unitsHelper.formatTimeWithPattern(dropOffDate, "yyyyMMddHHmm", Locale.ROOT));

        if (bookingId != null) {
            adcamp = String.valueOf(bookingId);
        }
    }

    /**
     * Slices a "yyyyMMddHHmm" string by fixed offsets: characters 0-4 year, 4-6 month, 6-8 day,
     * 8-10 hour, 10-12 minute; a shorter string throws StringIndexOutOfBoundsException.
     */
    private void setDropOffTime(String dateTime) {
        doYear = dateTime.substring(0, 4);
        doMonth = dateTime.substring(4, 6);
        doDay = dateTime.substring(6, 8);

        doHour = dateTime.substring(8, 10);
        doMinute = dateTime.substring(10, 12);
    }

    private void setPickupTime(String dateTime) {
        puYear = dateTime.substring(0, 4);
        puMonth = dateTime.substring(4, 6);
        puDay = dateTime.substring(6, 8);

        puHour = dateTime.substring(8, 10);
        puMinute = dateTime.substring(10, 12);
    }

    /**
     * Hours 9 through 17 pass unchanged, so 17:45 stays; from 18:00 on the time moves to 09:00 the
     * next day, and before 09:00 to 09:00 the same day.
     */
    public static LocalDateTime adjustPickupTimeToMatchBusinessHours(LocalDateTime pickupTime) {
        int pickupHour = pickupTime.getHourOfDay();

        if (pickupHour > 17) {
            pickupTime = pickupTime.plusDays(1).withTime(9, 0, 0, 0);
        } else if (pickupHour < 9) {
            pickupTime = pickupTime.withTime(9, 0, 0, 0);
        }

        return pickupTime;
    }

    /**
     * Mirror of the pickup rule: 18:20 becomes 17:00 the same day, 07:00 becomes 17:00 the
     * previous day, and 17:59 is kept.
     */
    public static LocalDateTime adjustDropOffTimeToBusinessHours(LocalDateTime pickupTime) {
        int pickupHour = pickupTime.getHourOfDay();

        if (pickupHour > 17) {
            pickupTime = pickupTime.withTime(17, 0, 0, 0);
        } else if (pickupHour < 9) {
            pickupTime = pickupTime.minusDays(1).withTime(17, 0, 0, 0);
        }

        return pickupTime;
    }

    private void initialize(LocalesHelper localesHelper, ICurrencyHelper currencyHelper,
            UnitsHelper unitsHelper, String adplat, Long nowTimeUtc) {
        super.initialize(nowTimeUtc);

        this.unitsHelper = unitsHelper;

        urlBase = "https://www.rentalcars.com/SearchLoaderRC.do";

        this.adplat = adplat;
        affiliateCode = "YOUR_AFFILIATE_CODE";
        // preflang is set only when the locale is non-null; otherwise it stays null and is
        // omitted.
        Locale locale = localesHelper.getLocale();
        if (locale != null) {
            preflang = locale.getLanguage();
        }
        prefcurrency(currencyHelper.getSelectedCurrencyCode());
    }

    private void setLocationFromCarLocation(Map<String, String> params) {
        // Pickup and drop-off location parameters carry identical values from the same
        // carLocationParams.
        params.put("ftsLocationSearch", String.valueOf(carLocationParams.getLocationId()));
        params.put("ftsSearch", carLocationParams.getSearchType());
        params.put("ftsType", carLocationParams.getPlaceType());
        params.put("dropFtsLocationSearch", String.valueOf(carLocationParams.getLocationId()));
        params.put("dropFtsSearch", carLocationParams.getSearchType());
        params.put("dropFtsType", carLocationParams.getPlaceType());
    }
}
