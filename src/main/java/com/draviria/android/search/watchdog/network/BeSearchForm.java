/*
 * Maps a saved search, held as loose JSON string fields, onto the app's search-form models: trip
 * dates or stay lengths as TravelStatus, filter limits as TravelFilters, and origin and
 * destination lists as TravelPlaces. fromJson parses a JSON list of forms with Moshi and builds
 * each form's departure and arrival lists at once. The two place lists are built lazily from
 * flyFrom, to and the coordinate and radius fields, then cached in fields that later add calls
 * replace. Place lookups and currency formatting obtain PlacesCache and ICurrencyHelper from Koin,
 * so Koin must be started before those paths run.
 */
package com.draviria.android.search.watchdog.network;

import com.draviria.android.feature.currency.api.ICurrency;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.feature.currency.impl.domain.CurrencyHelper;
import com.draviria.android.search.travelform.model.DateRange;
import com.draviria.android.search.travelform.model.TravelPlace;
import com.draviria.android.search.travelform.model.TravelPlaces;
import com.draviria.android.search.travelform.model.TravelStatus;
import com.draviria.android.search.travelform.network.request.FlightParameters;
import com.draviria.android.search.travelresults.model.tag.ThingToDo;
import com.draviria.android.search.travelresults.model.tag.TravelFilters;
import com.draviria.mobile.util.exception.ProcessedJsonDataException;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.network.adapter.BooleanToStringAdapter;
import com.evtevia.skypicker.network.adapter.SingleToArray;
import com.evtevia.skypicker.realm.RPlace;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class BeSearchForm extends JsonObject {

    /**
     * Format for dateFrom, dateTo, returnFrom and returnTo; getDateFlightTime parses them with it,
     * so each must be day/month/four-digit year.
     */
    public static final String WATCHDOG_DATE_PATTERN = "dd/MM/yyyy";

    private String typeFlight;
    @BooleanToStringAdapter.BooleanToString
    private String wait_for_refresh;
    private String adults;
    private String children;
    private String infants;
    private List<Integer> adult_hold_bag;
    private List<Integer> adult_hand_bag;
    private List<Integer> child_hold_bag;
    private List<Integer> child_hand_bag;
    private String selected_cabins;
    private String mix_with_cabins;
    private String extraBags;
    /**
     * A single place id or slug, a comma-separated list of them, or a "lat-lon-radiuskm" string;
     * getDepartureFlightList reads it along with latitudeFrom, longitudeFrom and radiusFrom.
     */
    private String flyFrom;
    /**
     * Same forms as flyFrom; getArrivalFlightList reads it with the latitudeTo, longitudeTo and
     * radiusTo fields.
     */
    private String to;
    private String locale;
    private String dateTo;
    private String longitudeFrom;
    private String longitudeTo;
    private String dateFrom;
    private String daysInDestinationFrom;
    private String currency;
    private String returnTo;
    private String daysInDestinationTo;
    /**
     * Radius in kilometres; makeTravelPlaces multiplies it by 1000 before the cache query.
     */
    private String radiusFrom;
    private String radiusTo;
    @BooleanToStringAdapter.BooleanToString
    private String oneforcity;
    @BooleanToStringAdapter.BooleanToString
    private String one_per_date;
    private String latitudeFrom;
    private String latitudeTo;
    private String min_price;
    private String max_price;
    private String returnFrom;
    /**
     * Read by substring in makeVehicleTypes, so "aircraft", "train" and "bus" may appear in any
     * order and with any separator.
     */
    private String vehicle_type;
    private String stopoverfrom;
    private String stopoverto;
    private Integer maxFlyDuration;
    private Integer maxstopovers;
    private String flyDays;
    /**
     * Hour strings such as "14:00"; convertToInteger strips ":00" to get the hour, and the same
     * applies to the other time fields below.
     */
    private String dtimefrom;
    private String dtimeto;
    private String atimefrom;
    private String atimeto;
    private String returnFlyDays;
    private String returndtimefrom;
    private String returndtimeto;
    private String returnatimefrom;
    private String returnatimeto;
    private String sort;
    private Integer connectionsOnDifferentAirport;
    private Integer returnFromDifferentAirport;
    private Integer returnToDifferentAirport;
    private Integer directFlights;

    /**
     * Lazily built cache for getDepartureFlightList; it takes part in equals and hashCode, so
     * whether it has been built affects comparison.
     */
    private TravelPlaces departureFlightList;
    private TravelPlaces arrivalFlightList;

    /**
     * Never returns null: empty input, a null parse result and the caught exceptions all yield a
     * new empty list, though only the empty-input case is logged. Parsing uses Moshi's
     * List<BeSearchForm> adapter with the SingleToArray qualifier.
     */
    public static List<BeSearchForm> fromJson(Moshi moshi, String json) {
        List<BeSearchForm> searchForms;

        // isNullOrEmpty covers both null and "", so neither reaches Moshi.
        if (StringExtensionsKt.isNullOrEmpty(json)) {
            Timber.e("fromJson(): JSON is empty");
            searchForms = new ArrayList<>();
        } else {
            ParameterizedType type = Types.newParameterizedType(List.class, BeSearchForm.class);
            try {
                searchForms = moshi.<List<BeSearchForm>>adapter(type, SingleToArray.class).fromJson(json);
                if (searchForms == null) {
                    searchForms = new ArrayList<>();
                } else {
                    // Building the lists here queries PlacesCache through Koin for every form;
                    // since the cached lists feed equals, forms returned from here compare with
                    // both lists already in place.
                    for (BeSearchForm searchForm : searchForms) {
                        // builds and caches the departure and arrival place lists
                        searchForm.getDepartureFlightList();
                        searchForm.getArrivalFlightList();
                    }
                }
            } catch (IOException | ProcessedJsonDataException e) {
                searchForms = new ArrayList<>();
            }
        }
        return searchForms;
    }

    public String getTypeFlight() {
        return typeFlight;
    }

    public void setTypeFlight(String typeFlight) {
        this.typeFlight = typeFlight;
    }

    public String getWait_for_refresh() {
        return wait_for_refresh;
    }

    public void setWait_for_refresh(String wait_for_refresh) {
        this.wait_for_refresh = wait_for_refresh;
    }

    public String getAdults() {
        return adults;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getInfants() {
        return infants;
    }

    public void setInfants(String infants) {
        this.infants = infants;
    }

    public List<Integer> getAdultHoldBag() {
        return adult_hold_bag;
    }

    public void setAdultHoldBag(List<Integer> adult_hold_bag) {
        this.adult_hold_bag = adult_hold_bag;
    }

    public List<Integer> getAdultHandBag() {
        return adult_hand_bag;
    }

    public void setAdultHandBag(List<Integer> adult_hand_bag) {
        this.adult_hand_bag = adult_hand_bag;
    }

    public List<Integer> getChildHoldBag() {
        return child_hold_bag;
    }

    public void setChildHoldBag(List<Integer> child_hold_bag) {
        this.child_hold_bag = child_hold_bag;
    }

    public List<Integer> getChildHandBag() {
        return child_hand_bag;
    }

    public void setChildHandBag(List<Integer> child_hand_bag) {
        this.child_hand_bag = child_hand_bag;
    }

    public String getSelected_cabins() {
        return selected_cabins;
    }

    public void setSelected_cabins(String selected_cabins) {
        this.selected_cabins = selected_cabins;
    }

    public String getMix_with_cabins() {
        return mix_with_cabins;
    }

    public void setMix_with_cabins(String mix_with_cabins) {
        this.mix_with_cabins = mix_with_cabins;
    }

    public String getExtraBags() {
        return extraBags;
    }

    public void setExtraBags(String extraBags) {
        this.extraBags = extraBags;
    }

    public String getFlyFrom() {
        return flyFrom;
    }

    public void setFlyFrom(String flyFrom) {
        this.flyFrom = flyFrom;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getLongitudeFrom() {
        return longitudeFrom;
    }

    public void setLongitudeFrom(String longitudeFrom) {
        this.longitudeFrom = longitudeFrom;
    }

    public String getLongitudeTo() {
        return longitudeTo;
    }

    public void setLongitudeTo(String longitudeTo) {
        this.longitudeTo = longitudeTo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDaysInDestinationFrom() {
        return daysInDestinationFrom;
    }

    public void setDaysInDestinationFrom(String daysInDestinationFrom) {
        this.daysInDestinationFrom = daysInDestinationFrom;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReturnTo() {
        return returnTo;
    }

    public void setReturnTo(String returnTo) {
        this.returnTo = returnTo;
    }

    public String getDaysInDestinationTo() {
        return daysInDestinationTo;
    }

    public void setDaysInDestinationTo(String daysInDestinationTo) {
        this.daysInDestinationTo = daysInDestinationTo;
    }

    public String getRadiusFrom() {
        return radiusFrom;
    }

    public void setRadiusFrom(String radiusFrom) {
        this.radiusFrom = radiusFrom;
    }

    public String getRadiusTo() {
        return radiusTo;
    }

    public void setRadiusTo(String radiusTo) {
        this.radiusTo = radiusTo;
    }

    public String getOneforcity() {
        return oneforcity;
    }

    public void setOneforcity(String oneforcity) {
        this.oneforcity = oneforcity;
    }

    public String getOne_per_date() {
        return one_per_date;
    }

    public void setOne_per_date(String one_per_date) {
        this.one_per_date = one_per_date;
    }

    public String getLatitudeFrom() {
        return latitudeFrom;
    }

    public void setLatitudeFrom(String latitudeFrom) {
        this.latitudeFrom = latitudeFrom;
    }

    public String getLatitudeTo() {
        return latitudeTo;
    }

    public void setLatitudeTo(String latitudeTo) {
        this.latitudeTo = latitudeTo;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getReturnFrom() {
        return returnFrom;
    }

    public void setReturnFrom(String returnFrom) {
        this.returnFrom = returnFrom;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getStopoverfrom() {
        return stopoverfrom;
    }

    public void setStopoverfrom(String stopoverfrom) {
        this.stopoverfrom = stopoverfrom;
    }

    public String getStopoverto() {
        return stopoverto;
    }

    public void setStopoverto(String stopoverto) {
        this.stopoverto = stopoverto;
    }

    public Integer getMaxFlyDuration() {
        return maxFlyDuration;
    }

    public void setMaxFlyDuration(Integer maxFlyDuration) {
        this.maxFlyDuration = maxFlyDuration;
    }

    public Integer getMaxstopovers() {
        return maxstopovers;
    }

    public void setMaxstopovers(Integer maxstopovers) {
        this.maxstopovers = maxstopovers;
    }

    public String getFlyDays() {
        return flyDays;
    }

    public void setFlyDays(String flyDays) {
        this.flyDays = flyDays;
    }

    public String getDtimefrom() {
        return dtimefrom;
    }

    public void setDtimefrom(String dtimefrom) {
        this.dtimefrom = dtimefrom;
    }

    public String getDtimeto() {
        return dtimeto;
    }

    public void setDtimeto(String dtimeto) {
        this.dtimeto = dtimeto;
    }

    public String getAtimefrom() {
        return atimefrom;
    }

    public void setAtimefrom(String atimefrom) {
        this.atimefrom = atimefrom;
    }

    public String getAtimeto() {
        return atimeto;
    }

    public void setAtimeto(String atimeto) {
        this.atimeto = atimeto;
    }

    public String getReturnFlyDays() {
        return returnFlyDays;
    }

    public void setReturnFlyDays(String returnFlyDays) {
        this.returnFlyDays = returnFlyDays;
    }

    public String getReturndtimefrom() {
        return returndtimefrom;
    }

    public void setReturndtimefrom(String returndtimefrom) {
        this.returndtimefrom = returndtimefrom;
    }

    public String getReturndtimeto() {
        return returndtimeto;
    }

    public void setReturndtimeto(String returndtimeto) {
        this.returndtimeto = returndtimeto;
    }

    public String getReturnatimefrom() {
        return returnatimefrom;
    }

    public void setReturnatimefrom(String returnatimefrom) {
        this.returnatimefrom = returnatimefrom;
    }

    public String getReturnatimeto() {
        return returnatimeto;
    }

    public void setReturnatimeto(String returnatimeto) {
        this.returnatimeto = returnatimeto;
    }

    public Integer getConnectionsOnDifferentAirport() {
        return connectionsOnDifferentAirport;
    }

    public void setConnectionsOnDifferentAirport(Integer connectionsOnDifferentAirport) {
        this.connectionsOnDifferentAirport = connectionsOnDifferentAirport;
    }

    public Integer getReturnFromDifferentAirport() {
        return returnFromDifferentAirport;
    }

    public void setReturnFromDifferentAirport(Integer returnFromDifferentAirport) {
        this.returnFromDifferentAirport = returnFromDifferentAirport;
    }

    public Integer getReturnToDifferentAirport() {
        return returnToDifferentAirport;
    }

    public void setReturnToDifferentAirport(Integer returnToDifferentAirport) {
        this.returnToDifferentAirport = returnToDifferentAirport;
    }

    public Integer getDirectFlights() {
        return directFlights;
    }

    public void setDirectFlights(Integer directFlights) {
        this.directFlights = directFlights;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Outbound uses only the date window; unlike the inbound leg, a stay length never applies, and
     * the result is null when both dates are empty.
     */
    public TravelStatus getOutboundFlightTime() {
        return getDateFlightTime(getDateFrom(), getDateTo());
    }

    /**
     * For the return leg the days-in-destination pair takes priority over the return dates; see
     * getFlightTime for the order of checks.
     */
    public TravelStatus getInboundFlightTime() {
        return getFlightTime(getReturnFrom(), getReturnTo(), getDaysInDestinationFrom(), getDaysInDestinationTo());
    }

    /**
     * Builds a new TravelFilters on every call; nothing is cached, so changes to the fields show
     * up on the next call.
     */
    public TravelFilters getFilters() {
        return makeFilters();
    }

    /**
     * Formats max_price only, ignoring min_price. With currency null, FALLBACK_CURRENCY is looked
     * up; with max_price "250" the string becomes 250.0 and is formatted by that currency's
     * NumberFormat. Returns null when max_price is null, when no currency matches the code, or
     * when the price is not a number such as "abc".
     */
    public String getPrices() {
        String currencyCode = getCurrency() != null ? getCurrency() : CurrencyHelper.FALLBACK_CURRENCY;
        if (getMax_price() != null) {
            // Resolved from Koin on each call, so this needs a started Koin context even though
            // the rest of the class does not.
            ICurrencyHelper currencyHelper = KoinJavaComponent.get(ICurrencyHelper.class);
            ICurrency currency = currencyHelper.findCurrencyByCode(currencyCode);
            if (currency == null) {
                Timber.e("getPrices(): failed to obtain currency");
                return null;
            } else {
                try {
                    Double price = Double.valueOf(getMax_price());
                    return currency.getNumberFormat().format(price);
                } catch (NumberFormatException e) {
                    Timber.e(e, "getPrices(): failed to format currency");
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Field-by-field equality through ObjectExtensionsKt.equals; the class check means a
        // subclass instance never equals a BeSearchForm.
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        BeSearchForm other = (BeSearchForm) obj;
        // selected_cabins and mix_with_cabins are in neither this list nor hashCode, so forms
        // differing only there compare equal; a field added here must also go into hashCode.
        return ObjectExtensionsKt.equals(typeFlight, other.typeFlight) &&
                ObjectExtensionsKt.equals(wait_for_refresh, other.wait_for_refresh) &&
                ObjectExtensionsKt.equals(adults, other.adults) &&
                ObjectExtensionsKt.equals(children, other.children) &&
                ObjectExtensionsKt.equals(infants, other.infants) &&
                ObjectExtensionsKt.equals(adult_hand_bag, other.adult_hand_bag) &&
                ObjectExtensionsKt.equals(adult_hold_bag, other.adult_hold_bag) &&
                ObjectExtensionsKt.equals(child_hand_bag, other.child_hand_bag) &&
                ObjectExtensionsKt.equals(child_hold_bag, other.child_hold_bag) &&
                ObjectExtensionsKt.equals(extraBags, other.extraBags) &&
                ObjectExtensionsKt.equals(flyFrom, other.flyFrom) &&
                ObjectExtensionsKt.equals(to, other.to) &&
                ObjectExtensionsKt.equals(locale, other.locale) &&
                ObjectExtensionsKt.equals(dateTo, other.dateTo) &&
                ObjectExtensionsKt.equals(longitudeFrom, other.longitudeFrom) &&
                ObjectExtensionsKt.equals(longitudeTo, other.longitudeTo) &&
                ObjectExtensionsKt.equals(dateFrom, other.dateFrom) &&
                ObjectExtensionsKt.equals(daysInDestinationFrom, other.daysInDestinationFrom) &&
                ObjectExtensionsKt.equals(currency, other.currency) &&
                ObjectExtensionsKt.equals(returnTo, other.returnTo) &&
                ObjectExtensionsKt.equals(daysInDestinationTo, other.daysInDestinationTo) &&
                ObjectExtensionsKt.equals(radiusFrom, other.radiusFrom) &&
                ObjectExtensionsKt.equals(radiusTo, other.radiusTo) &&
                ObjectExtensionsKt.equals(oneforcity, other.oneforcity) &&
                ObjectExtensionsKt.equals(one_per_date, other.one_per_date) &&
                ObjectExtensionsKt.equals(latitudeFrom, other.latitudeFrom) &&
                ObjectExtensionsKt.equals(latitudeTo, other.latitudeTo) &&
                ObjectExtensionsKt.equals(min_price, other.min_price) &&
                ObjectExtensionsKt.equals(max_price, other.max_price) &&
                ObjectExtensionsKt.equals(returnFrom, other.returnFrom) &&
                ObjectExtensionsKt.equals(vehicle_type, other.vehicle_type) &&
                ObjectExtensionsKt.equals(stopoverfrom, other.stopoverfrom) &&
                ObjectExtensionsKt.equals(stopoverto, other.stopoverto) &&
                ObjectExtensionsKt.equals(maxFlyDuration, other.maxFlyDuration) &&
                ObjectExtensionsKt.equals(maxstopovers, other.maxstopovers) &&
                ObjectExtensionsKt.equals(flyDays, other.flyDays) &&
                ObjectExtensionsKt.equals(dtimefrom, other.dtimefrom) &&
                ObjectExtensionsKt.equals(dtimeto, other.dtimeto) &&
                ObjectExtensionsKt.equals(atimefrom, other.atimefrom) &&
                ObjectExtensionsKt.equals(atimeto, other.atimeto) &&
                ObjectExtensionsKt.equals(returnFlyDays, other.returnFlyDays) &&
                ObjectExtensionsKt.equals(returndtimefrom, other.returndtimefrom) &&
                ObjectExtensionsKt.equals(returndtimeto, other.returndtimeto) &&
                ObjectExtensionsKt.equals(returnatimefrom, other.returnatimefrom) &&
                ObjectExtensionsKt.equals(returnatimeto, other.returnatimeto) &&
                ObjectExtensionsKt.equals(sort, other.sort) &&
                ObjectExtensionsKt.equals(connectionsOnDifferentAirport, other.connectionsOnDifferentAirport) &&
                ObjectExtensionsKt.equals(returnFromDifferentAirport, other.returnFromDifferentAirport) &&
                ObjectExtensionsKt.equals(returnToDifferentAirport, other.returnToDifferentAirport) &&
                ObjectExtensionsKt.equals(directFlights, other.directFlights) &&
                ObjectExtensionsKt.equals(departureFlightList, other.departureFlightList) &&
                ObjectExtensionsKt.equals(arrivalFlightList, other.arrivalFlightList);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, which keeps equal forms hashing alike; the
        // cached place lists are included, so the hash can change once a getter builds them.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(typeFlight, wait_for_refresh, adults,
                children, infants, adult_hand_bag, adult_hold_bag, child_hand_bag, child_hold_bag,
                extraBags, flyFrom, to, locale, dateTo, longitudeFrom, longitudeTo, dateFrom,
                daysInDestinationFrom, currency, returnTo, daysInDestinationTo, radiusFrom,
                radiusTo, oneforcity, one_per_date, latitudeFrom, latitudeTo, min_price, max_price,
                returnFrom, vehicle_type, stopoverfrom, stopoverto, maxFlyDuration, maxstopovers, flyDays, dtimefrom,
                dtimeto, atimefrom, atimeto, returnFlyDays, returndtimefrom, returndtimeto, returnatimefrom,
                returnatimeto, sort, connectionsOnDifferentAirport, returnFromDifferentAirport, returnToDifferentAirport,
                directFlights, departureFlightList, arrivalFlightList);
    }

    /**
     * Parses both stay bounds; if either fails, both reset to 3 and 7. For example "2" and "x"
     * gives 3 to 7, not 2 to 7, because the catch overwrites the value already parsed. Callers
     * pass only non-empty strings.
     */
    private TravelStatus geTtsFlightString(String ttsFrom, String ttsTo) {

        Integer timeToStayFrom;
        Integer timeToStayTo;

        try {
            timeToStayFrom = Integer.parseInt(ttsFrom);
            timeToStayTo = Integer.parseInt(ttsTo);
        } catch (NumberFormatException e) {
            Timber.e(e, "geTtsFlightString(): invalid time to stay data");
            timeToStayFrom = 3;
            timeToStayTo = 7;
        }

        return TravelStatus.Companion.timeOfStay(timeToStayFrom, timeToStayTo);
    }

    /**
     * Order of checks: both stay bounds non-empty wins, with dates ignored; otherwise either date
     * non-empty gives a date-based status; otherwise null. A single stay bound with no dates
     * therefore returns null.
     */
    private TravelStatus getFlightTime(String dateFrom, String dateTo, String ttsFrom, String ttsTo) {
        TravelStatus result;
        if (!StringExtensionsKt.isNullOrEmpty(ttsFrom) && !StringExtensionsKt.isNullOrEmpty(ttsTo)) {
            result = geTtsFlightString(ttsFrom, ttsTo);
        } else if (!StringExtensionsKt.isNullOrEmpty(dateFrom) || !StringExtensionsKt.isNullOrEmpty(dateTo)) {
            result = getDateFlightTime(dateFrom, dateTo);
        } else {
            return null;
        }
        return result;
    }

    /**
     * Each non-empty date is parsed with WATCHDOG_DATE_PATTERN and moved to the start of that day
     * before its millis are taken. Both present gives a from-to range; only one present gives a
     * single-value DateRange from whichever exists; none gives null.
     */
    private TravelStatus getDateFlightTime(String dateFrom, String dateTo) {
        TravelStatus result;

        DateTimeFormatter formatter = DateTimeFormat.forPattern(WATCHDOG_DATE_PATTERN);
        // parseLocalDate is not wrapped in a try, so a string that does not match the pattern
        // propagates out of the public time getters.
        LocalDateTime fromDate = !StringExtensionsKt.isNullOrEmpty(dateFrom) ? JodaTimeExtensionsKt.toLocalDateTimeAtStartOfDay(formatter.parseLocalDate(dateFrom)) : null;
        LocalDateTime toDate = !StringExtensionsKt.isNullOrEmpty(dateTo) ? JodaTimeExtensionsKt.toLocalDateTimeAtStartOfDay(formatter.parseLocalDate(dateTo)) : null;

        if (fromDate != null && toDate != null) {
            result = new TravelStatus(new DateRange(JodaTimeExtensionsKt.getMillis(fromDate), JodaTimeExtensionsKt.getMillis(toDate)));
        } else if (fromDate != null) {
            result = new TravelStatus(new DateRange(JodaTimeExtensionsKt.getMillis(fromDate)));
        } else if (toDate != null) {
            result = new TravelStatus(new DateRange(JodaTimeExtensionsKt.getMillis(toDate)));
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A null or empty vehicle_type selects all three types. Otherwise substrings decide:
     * "aircraft,bus" gives PLANE and BUS, and a non-empty value naming none of the three yields an
     * empty set. The HashSet has no order; getTravelVehicleTypes sorts later.
     */
    private Set<VehicleType> makeVehicleTypes() {
        Set<VehicleType> vehicleTypes = new HashSet<>();
        final String vehicleType = getVehicle_type();
        if (StringExtensionsKt.isNullOrEmpty(vehicleType)) {
            vehicleTypes.addAll(Arrays.asList(VehicleType.PLANE, VehicleType.TRAIN, VehicleType.BUS));
        } else {
            if (vehicleType.contains("aircraft")) {
                vehicleTypes.add(VehicleType.PLANE);
            }
            if (vehicleType.contains("train")) {
                vehicleTypes.add(VehicleType.TRAIN);
            }
            if (vehicleType.contains("bus")) {
                vehicleTypes.add(VehicleType.BUS);
            }
        }
        return vehicleTypes;
    }

    private Boolean convertToBoolean(Integer value, Boolean defaultValue) {
        return value != null ? Boolean.valueOf(value == 1) : defaultValue;
    }

    /**
     * Removes every ":00" and parses what remains: "14:00" gives 14 and "250" gives 250, but
     * "14:30" or "250.5" fails, is logged, and yields null. Null or empty input yields null
     * without a log, and makeFilters then substitutes its default.
     */
    private Integer convertToInteger(String value) {
        if (!StringExtensionsKt.isNullOrEmpty(value)) {
            final String timeValue = value.replace(":00", "");
            try {
                return Integer.parseInt(timeValue);
            } catch (NumberFormatException e) {
                Timber.e(e, "convertToInteger(): failed to parse integer");
            }
        }
        return null;
    }

    /**
     * Turns the string fields into a TravelFilters, defaulting any missing or unparsable value.
     * Times default to the full 0 to 24 range, fly duration to 60, stopovers to 3, price to 0 to
     * 3000, and stopover length to 0 to 25. Prices pass through convertToInteger, so a decimal
     * max_price such as "99.5" becomes 3000. Carrier, stopover-airport, stopover-country and
     * things-to-do lists always come from TravelFilters.Default, not from the form.
     */
    private TravelFilters makeFilters() {
        final Set<VehicleType> vehicleTypes = makeVehicleTypes();
        final Integer arrivalTimeFrom = convertToInteger(getAtimefrom());
        final Integer arrivalTimeTo = convertToInteger(getAtimeto());
        final Integer departureTimeFrom = convertToInteger(getDtimefrom());
        final Integer departureTimeTo = convertToInteger(getDtimeto());
        final String flyDays = getFlyDays();
        final Integer maxFlyDuration = getMaxFlyDuration();
        final Integer maxStopovers = getMaxstopovers();
        final Integer returnArrivalTimeFrom = convertToInteger(getReturnatimefrom());
        final Integer returnArrivalTimeTo = convertToInteger(getReturnatimeto());
        final Integer returnDepartureTimeFrom = convertToInteger(getReturndtimefrom());
        final Integer returnDepartureTimeTo = convertToInteger(getReturndtimeto());
        final String returnFlyDays = getReturnFlyDays();
        final Integer stopoverFrom = convertToInteger(getStopoverfrom());
        final Integer stopoverTo = convertToInteger(getStopoverto());
        final Integer minPrice = convertToInteger(getMin_price());
        final Integer maxPrice = convertToInteger(getMax_price());
        final TravelFilters.Default defaults = TravelFilters.Default.INSTANCE;
        final List<String> selectedCarriers = defaults.getSELECTED_CARRIERS();
        final List<String> selectedStopoverAirports = defaults.getSELECTED_STOPOVER_AIRPORTS();
        final List<String> selectedStopoverCountries = defaults.getSELECTED_STOPOVER_COUNTRIES();
        final List<ThingToDo> thingsToDo = defaults.getTHINGS_TO_DO();
        // if anything is null sets to default values
        return new TravelFilters(
                arrivalTimeFrom != null ? arrivalTimeFrom : 0,
                arrivalTimeTo != null ? arrivalTimeTo : 24,
                null,
                departureTimeFrom != null ? departureTimeFrom : 0,
                departureTimeTo != null ? departureTimeTo : 24,
                flyDays != null ? flyDays : TravelFilters.Default.FLY_DAYS,
                maxFlyDuration != null ? maxFlyDuration : 60,
                maxStopovers != null ? maxStopovers : 3,
                minPrice != null ? minPrice : 0,
                maxPrice != null ? maxPrice : 3000,
                returnArrivalTimeFrom != null ? returnArrivalTimeFrom : 0,
                returnArrivalTimeTo != null ? returnArrivalTimeTo : 24,
                returnDepartureTimeFrom != null ? returnDepartureTimeFrom : 0,
                returnDepartureTimeTo != null ? returnDepartureTimeTo : 24,
                returnFlyDays != null ? returnFlyDays : TravelFilters.Default.RETURN_FLY_DAYS,
                Boolean.TRUE,
                Boolean.TRUE,
                selectedCarriers,
                Boolean.FALSE,
                selectedStopoverAirports,
                Boolean.FALSE,
                selectedStopoverCountries,
                Boolean.FALSE,
                stopoverFrom != null ? stopoverFrom : 0,
                stopoverTo != null ? stopoverTo : 25,
                getTravelVehicleTypes(vehicleTypes),
                thingsToDo
        );
    }

    /**
     * Returns the cached list when present; otherwise builds it once and stores it. With a comma
     * in flyFrom, each segment is resolved on its own and the coordinate and radius fields are
     * ignored. "A,B" resolves "A" and then "B", and an empty segment from "A,,B" adds nothing.
     * Null or empty flyFrom with no coordinates gives an empty list.
     */
    public TravelPlaces getDepartureFlightList() {
        TravelPlaces result;

        if (departureFlightList != null) {
            result = departureFlightList;
        } else {
            String flyFrom = getFlyFrom();
            String latitudeFrom = getLatitudeFrom();
            String longitudeFrom = getLongitudeFrom();
            String radiusFrom = getRadiusFrom();
            final boolean hasTwoOrMoreFlyFrom = !StringExtensionsKt.isNullOrEmpty(flyFrom) && flyFrom.contains(",");
            final List<TravelPlace> places = new ArrayList<>();
            if (hasTwoOrMoreFlyFrom) {
                for (final String flyFromPlace : flyFrom.split(",")) {
                    places.addAll(makeTravelPlaces(flyFromPlace));
                }
            } else {
                places.addAll(makeTravelPlaces(flyFrom, latitudeFrom, longitudeFrom, radiusFrom));
            }
            // Storing the result makes later calls return the same instance until an add method
            // replaces it.
            departureFlightList = new TravelPlaces(places);
            result = departureFlightList;
        }

        return result;
    }

    /**
     * Builds the list first if needed, then appends without removing duplicates. A new
     * TravelPlaces replaces the cached one, so a reference obtained earlier still holds the old
     * items.
     */
    public void addDepartureTravelPlaces(List<TravelPlace> places) {
        final List<TravelPlace> tp = CollectionsKt.toMutableList(getDepartureFlightList().getItems());
        tp.addAll(places);
        departureFlightList = new TravelPlaces(tp);
    }

    public TravelPlaces getArrivalFlightList() {
        TravelPlaces result;

        if (arrivalFlightList != null) {
            result = arrivalFlightList;
        } else {
            String to = getTo();
            String latitudeTo = getLatitudeTo();
            String longitudeTo = getLongitudeTo();
            String radiusTo = getRadiusTo();
            final boolean hasTwoOrMoreFlyTo = !StringExtensionsKt.isNullOrEmpty(to) && to.contains(",");
            final List<TravelPlace> places = new ArrayList<>();
            if (hasTwoOrMoreFlyTo) {
                for (final String toPlace : to.split(",")) {
                    places.addAll(makeTravelPlaces(toPlace));
                }
            } else {
                places.addAll(makeTravelPlaces(to, latitudeTo, longitudeTo, radiusTo));
            }
            arrivalFlightList = new TravelPlaces(places);
            result = arrivalFlightList;
        }

        return result;
    }

    /**
     * Wraps one place in a singleton list and delegates, so it follows the same append rules.
     */
    public void addArrivalTravelPlace(TravelPlace place) {
        addArrivalTravelPlaces(Collections.singletonList(place));
    }

    /**
     * Same behaviour as addDepartureTravelPlaces, applied to the arrival list.
     */
    public void addArrivalTravelPlaces(List<TravelPlace> places) {
        final List<TravelPlace> tp = CollectionsKt.toMutableList(getArrivalFlightList().getItems());
        tp.addAll(places);
        arrivalFlightList = new TravelPlaces(tp);
    }

    /**
     * Calls both getters, so it builds and caches both lists if needed; true only when each side
     * resolved to at least one place.
     */
    public boolean hasDestinations() {
        return !getDepartureFlightList().getItems().isEmpty() && !getArrivalFlightList().getItems().isEmpty();
    }

    /**
     * Looks up iata first by id and then by slug, using the empty RPlace when both miss. A full
     * latitude, longitude and radius triple wins over any found place and expands to every CITY
     * within that many kilometres, so a radius of "100" queries 100000 metres. A found place gives
     * one entry, or the anywhere entry when iata is "anywhere". With neither, it falls back to the
     * single-argument overload, which repeats the id lookup and can parse a "lat-lon-radiuskm"
     * string.
     */
    private List<TravelPlace> makeTravelPlaces(String iata, String lat, String lon, String rad) {
        final List<TravelPlace> places = new ArrayList<>();
        PlacesCache placesCache = KoinJavaComponent.get(PlacesCache.class);
        RPlace place = null;

        //fetch RPlace by id or by slug
        if (!StringExtensionsKt.isNullOrEmpty(iata)) {
            final RPlace placeFetchedById = placesCache.getPlaceById(iata);
            place = placeFetchedById != null ? placeFetchedById : placesCache.getPlaceBySlug(iata);
        }

        if (place == null) {
            place = RPlace.getEmptyInstance();
        }

        boolean isRadiusSearch = !StringExtensionsKt.isNullOrEmpty(lat) && !StringExtensionsKt.isNullOrEmpty(lon) && !StringExtensionsKt.isNullOrEmpty(rad);
        boolean isPlaceSearch = !place.isEmpty();

        //we need to create object for the search sent by BE
        if (isRadiusSearch) {

            GeoPoint geoPoint = new GeoPoint(Double.valueOf(lat), Double.valueOf(lon));
            double radius = Double.valueOf(rad) * 1000; //convert to meters
            List<RPlace> placesFetchedByRadius = placesCache.getPlacesInRadius(geoPoint, radius, RPlace.PlaceType.CITY);

            for (RPlace rPlace : placesFetchedByRadius) {
                places.add(TravelPlace.Default.INSTANCE.newInstanceFromRPlace(rPlace));
            }

        } else if (isPlaceSearch) {

            // This path needs the cache to return a non-empty place for "anywhere"; when it does
            // not, the else branch reaches the same anywhere entry through the other overload.
            if (StringExtensionsKt.equals(iata, "anywhere")) { //it's an anywhere place
                places.add(TravelPlace.Default.INSTANCE.newInstanceAnywhere());
            } else {
                places.add(TravelPlace.Default.INSTANCE.newInstanceFromRPlace(place));
            }

        } else {
            places.addAll(makeTravelPlaces(iata));
        }

        return places;
    }

    /**
     * Resolves a single token: empty gives an empty list, "anywhere" gives the anywhere entry, a
     * cache hit by id gives that place, and otherwise it tries the coordinate form. There is no
     * slug lookup here, unlike the four-argument overload.
     */
    private List<TravelPlace> makeTravelPlaces(String iata) {
        final List<TravelPlace> places = new ArrayList<>();

        if (StringExtensionsKt.isNullOrEmpty(iata)) return places;

        if (StringExtensionsKt.equals(iata, "anywhere")) {
            places.add(TravelPlace.Default.INSTANCE.newInstanceAnywhere());
        } else {
            PlacesCache placesCache = KoinJavaComponent.get(PlacesCache.class);

            RPlace placeById = placesCache.getPlaceById(iata);

            if (placeById != null) {
                places.add(TravelPlace.Default.INSTANCE.newInstanceFromRPlace(placeById));
            } else {
                // expected form: "<lat>-<lon>-<radius>km"
                String[] latLonRadius = iata.split("(?<=[0-9])-");
                // Fewer than three parts means no coordinate form and an empty list; parts beyond
                // the third are ignored.
                if (latLonRadius.length >= 3) {
                    Double radius = StringExtensionsKt.toDoubleOrNull(latLonRadius[2].replace("km", ""));
                    Double latitude = StringExtensionsKt.toDoubleOrNull(latLonRadius[0]);
                    Double longitude = StringExtensionsKt.toDoubleOrNull(latLonRadius[1]);
                    if (latitude != null && longitude != null && radius != null) {
                        for (RPlace rPlace : placesCache.getPlacesInRadius(new GeoPoint(latitude, longitude), radius * 1000, RPlace.PlaceType.CITY)) {
                            places.add(TravelPlace.Default.INSTANCE.newInstanceFromRPlace(rPlace));
                        }
                    }
                }
            }
        }

        return places;
    }

    /**
     * Maps each local VehicleType onto FlightParameters.VehicleType, with PLANE becoming AIRCRAFT.
     * Sorting by the enum's natural order gives the same list on every call, whatever order the
     * HashSet yields; an empty set gives an empty list.
     */
    private List<FlightParameters.VehicleType> getTravelVehicleTypes(final Set<VehicleType> vehicleTypes) {
        final List<FlightParameters.VehicleType> vehicleTypesList = new ArrayList<>();
        for (VehicleType vehicleType : vehicleTypes) {
            switch (vehicleType) {
                case PLANE:
                    vehicleTypesList.add(FlightParameters.VehicleType.AIRCRAFT);
                    break;
                case TRAIN:
                    vehicleTypesList.add(FlightParameters.VehicleType.TRAIN);
                    break;
                case BUS:
                    vehicleTypesList.add(FlightParameters.VehicleType.BUS);
                    break;
            }
        }
        Collections.sort(vehicleTypesList);
        return vehicleTypesList;
    }

}
