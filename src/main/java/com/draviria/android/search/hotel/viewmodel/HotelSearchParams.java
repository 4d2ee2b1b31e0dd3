/*
 * Holds the inputs of a hotel search (location, currency, language, stay dates, guests and result
 * count) and builds them from trip data in the static factory. The factory reads currency and
 * language from the helpers and turns timestamps given in seconds into dates. It falls back to
 * tomorrow and a seven-day stay when a time is missing, zero or already past. It then classifies
 * each passenger as adult or child by age on the check-in date. Guest subclasses render as query
 * text through toString: "A" for an adult, the age for a child.
 */
package com.draviria.android.search.hotel.viewmodel;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.utils.KiwiAssert;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Years;

import timber.log.Timber;

public class HotelSearchParams {

    private double latitude;
    private double longitude;

    private String currencyCode;
    private String languageCode;

    private LocalDate checkin;
    private LocalDate checkout;

    /**
     * One entry per passenger, kept in the order the birthdays were supplied.
     */
    private List<Guest> guests = new ArrayList<>();

    private int resultsLimit;

    /**
     * Empty marker base so adults and children can share one list; only the subclasses' toString
     * values differ.
     */
    public static class Guest {

    }

    public static class Adult extends Guest {

        @Override
        public String toString() {
            return "A";
        }
    }

    public static class Child extends Guest {

        private final int age;

        public Child(int age) {
            // The factory creates a Child only when the computed age is below 18, so 0 to 17 is
            // the range expected here.
            KiwiAssert.inRange(0, 17, age);

            this.age = age;
        }

        @Override
        public String toString() {
            return String.valueOf(age);
        }
    }

    public void addGuest(Guest guest) {
        guests.add(guest);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LocalDate getCheckin() {
        return checkin;
    }

    public void setCheckin(LocalDate checkin) {
        this.checkin = checkin;
    }

    public LocalDate getCheckout() {
        return checkout;
    }

    public void setCheckout(LocalDate checkout) {
        this.checkout = checkout;
    }

    public int getResultsLimit() {
        return resultsLimit;
    }

    public void setResultsLimit(int resultsLimit) {
        this.resultsLimit = resultsLimit;
    }

    /**
     * Days.daysBetween counts whole days, so a check-out seven days after check-in gives 7, and a
     * check-out before check-in gives a negative count. If either date is unset the result is 0.
     */
    public int getDays() {
        if (checkin != null && checkout != null) {
            return Days.daysBetween(checkin, checkout).getDays();
        }

        return 0;
    }

    public static HotelSearchParams createHotelSearchParams(final PlacesCache placesCache,
            final ICurrencyHelper currencyHelper, final LocalesHelper localesHelper,
            GeoPoint geoPoint, Long arrivalTime, Long returnTime,
            List<Long> passengersBirthdays, int resultsLimit) {
        Timber.d("createHotelSearchParams(): placesCache: %s, currencyHelper: %s, localesHelper: %s, arrivalTime: %s, returnTime: %s, passengersBirthdays: %s, resultsLimit: %s",
            placesCache,
            currencyHelper,
            localesHelper,
            arrivalTime,
            returnTime,
            passengersBirthdays,
            resultsLimit);
        HotelSearchParams hotelSearchParams = new HotelSearchParams();

        // With a null geoPoint the coordinates stay at their default 0.0.
        if (geoPoint != null) {
            hotelSearchParams.setLatitude(geoPoint.getLatitude());
            hotelSearchParams.setLongitude(geoPoint.getLongitude());
        }
        // Both helpers are dereferenced without a check, so they must be non-null.
        hotelSearchParams.setCurrencyCode(currencyHelper.getSelectedCurrencyCode());
        hotelSearchParams.setLanguageCode(localesHelper.getLanguageCode());

        // Times are in seconds
        LocalDate checkin;
        // Seconds are multiplied by 1000 to compare with the current time in milliseconds. The
        // fallback date is computed in UTC, while new LocalDate(millis) uses the device's default
        // time zone.
        if (arrivalTime == null || arrivalTime.equals(0L) || arrivalTime * 1000L < System.currentTimeMillis()) {
            checkin = LocalDate.now(DateTimeZone.UTC).plusDays(1);  // Set arrival as tomorrow
        } else {
            checkin = new LocalDate(arrivalTime * 1000L);
        }
        hotelSearchParams.setCheckin(checkin);

        LocalDate checkout;
        // The fallback is measured from the chosen check-in, not from returnTime. So a past or
        // missing return with a valid arrival still gives check-in plus 7 days.
        if (returnTime == null || returnTime.equals(0L) || returnTime * 1000L < System.currentTimeMillis()) {
            checkout = checkin.plusDays(7); // Set return to arrival + 7 days
        } else {
            checkout = new LocalDate(returnTime * 1000L);
        }
        hotelSearchParams.setCheckout(checkout);

        // Despite the name, each value is in seconds like the other times. The list must be
        // non-null, and an empty list leaves no guests.
        for (Long bdMillis : passengersBirthdays) {
            LocalDate passengerBirthdayDate = new LocalDate(bdMillis * 1000L);
            // Years.yearsBetween counts only completed years up to check-in. A passenger whose
            // 18th birthday falls the day after check-in therefore counts as 17 and becomes a
            // Child.
            int age = Years.yearsBetween(passengerBirthdayDate, checkin).getYears();
            if (age >= 18) {
                hotelSearchParams.addGuest(new HotelSearchParams.Adult());
            } else {
                hotelSearchParams.addGuest(new HotelSearchParams.Child(age));
            }
        }

        hotelSearchParams.setResultsLimit(resultsLimit);
        Timber.d("createHotelSearchParams(): hotelSearchParams: %s", hotelSearchParams);
        return hotelSearchParams;
    }
}
