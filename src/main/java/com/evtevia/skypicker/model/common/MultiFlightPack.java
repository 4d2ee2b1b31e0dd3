/*
 * Holds one bookable or booked itinerary as an ordered list of SingleFlight legs, together with
 * its price, booking token, trip warnings and display flags. A pack is built from either a
 * check-flights response or a stored RBooking. Both building constructors run the same sequence:
 * fill multiFlights, join the leg ids into compoundId, give each leg's endpoints a map color and
 * location icon, then derive TripWarnings from airport and date mismatches. Query methods read
 * each leg's TripInfo outbound and inbound Route lists to answer questions about trip type, times,
 * airports and carriers, and many of them expect at least one leg. The copy constructors let
 * callers derive a changed pack, and the hidden-route variant rebuilds the id, colors and
 * warnings.
 */
package com.evtevia.skypicker.model.common;

import android.graphics.Color;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.booking.model.bookflight.TripInfo;
import com.draviria.android.booking.model.bookflight.TripWarning;
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;
import com.draviria.android.core.helper.AbTestConfig;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.guarantee.model.logic.PaidGuarantee;
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine;
import com.draviria.android.search.travelform.network.response.LoyaltyPoints;
import com.draviria.android.search.travelresults.model.AmenitiesRequestFactory;
import com.draviria.android.search.travelresults.model.TravelItineraryFactory;
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory;
import com.draviria.mobile.retrograph.model.Request;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.AirlinesCache;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.amenities.Amenities;
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RFlight;
import com.evtevia.skypicker.realm.RRoute;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

public class MultiFlightPack extends JsonObject {
    public static final String TAG = MultiFlightPack.class.getName();

    /**
     * In this class, fields of these two enum types are only copied, compared and hashed; nothing
     * here computes them.
     */
    public enum TopAirlineType {
        NONE, ONLY, SOME
    }

    public enum TopAirportType {
        NONE, DEPARTURE, ARRIVAL, STOPOVER, FLIGHT_THROUGH
    }

    /**
     * Location icons, indexed by the same running colorId as COLORS in correctColorsAndIcons. Both
     * lists hold 16 entries: the first ten are distinct and the last six are one generic icon. Any
     * colorId from 0 to 15 is therefore valid, and a higher value throws.
     */
    private static final List<Integer> ICONS = Collections.unmodifiableList(Arrays.asList(R.string.ic_location_a,
            R.string.ic_location_b, R.string.ic_location_c, R.string.ic_location_d,
            R.string.ic_location_e, R.string.ic_location_f, R.string.ic_location_g,
            R.string.ic_location_h, R.string.ic_location_i, R.string.ic_location_j,
            R.string.ic_location, R.string.ic_location, R.string.ic_location, R.string.ic_location,
            R.string.ic_location, R.string.ic_location));

    /**
     * Endpoint colors, paired index by index with ICONS. Entries 10 to 15 all repeat one color,
     * matching the repeated generic icon, so points past the tenth look alike on the map.
     */
    public static final List<Integer> COLORS = Collections.unmodifiableList(Arrays.asList(
        Color.parseColor("#00A991"),
        Color.parseColor("#FBAD18"),
        Color.parseColor("#d50c6a"),
        Color.parseColor("#35dc93"),
        Color.parseColor("#ef7209"),
        Color.parseColor("#863ccd"),
        Color.parseColor("#006dc7"),
        Color.parseColor("#4fb52e"),
        Color.parseColor("#30363d"),
        Color.parseColor("#ff80ce"),

        Color.parseColor("#ff2424"),
        Color.parseColor("#ff2424"),
        Color.parseColor("#ff2424"),
        Color.parseColor("#ff2424"),
        Color.parseColor("#ff2424"),
        Color.parseColor("#ff2424")
    ));

    /**
     * Filled only for packs built from an RBooking or through setBookingId; check-flights packs
     * leave it null.
     */
    @Nullable
    private Integer bookingId;

    /**
     * Computed once from the booking against the currentTime given to the constructor, so it does
     * not follow the clock afterwards.
     */
    @Nullable
    private EventHelper.BookingDisplayStatus displayStatus;

    private boolean hasBookingHappened;

    private boolean isPassportActionRequired;

    /**
     * Holds the leg ids joined by composeId; it is null when there are no legs, and then
     * getCompoundId falls back to metaId.
     */
    @Nullable
    private String compoundId;

    @Nullable
    private String metaId;

    /**
     * Ordered legs; isReturnFlight and the time and airport getters read index 0 as the start of
     * the trip. Many accessors call methods on this list without a null check, so it must stay
     * non-null.
     */
    @Nullable
    private List<SingleFlight> multiFlights;

    /**
     * Filled only by appending in createTripWarnings, so it must exist before that runs; the
     * private constructors create it.
     */
    @Nullable
    private List<TripWarning> tripWarnings;

    @Nullable
    private String bookingToken;

    /**
     * Set from the response total or the booking price; equals compares it, equalsWithoutPrices
     * does not.
     */
    @Nullable
    private Double price;

    @Nullable
    private Double priceWithoutBags;

    @Nullable
    private Float totalHoldBagsPrice;

    /**
     * setAmenities sets this to true even when no route matched an amenities entry.
     */
    private boolean amenitiesLoaded;

    private boolean isMostRecommended;

    private boolean isShortest;

    /**
     * Copied, compared and hashed here; no constructor in this class computes these values.
     */
    private int percentageCheaper;
    private int percentageShorter;

    private TopAirlineType topAirlineType;
    private TopAirportType topAirportType;
    private String priceDiscountText;

    /**
     * Read through getters, copied and compared here, but no building constructor fills them.
     */
    private Integer requestedBagsCount;
    private Integer supportedBagsCount;

    /**
     * Stays LEGACY until setPaidGuarantee is called.
     */
    private PaidGuarantee paidGuarantee = PaidGuarantee.LEGACY;

    /**
     * UI expansion state; both builders reset it to false.
     */
    private boolean expanded;

    /**
     * Final, so a pack's emptiness is fixed at construction: it is true only for getEmptyInstance
     * and copies of it.
     */
    private final boolean isEmpty;

    /**
     * Base state for the building constructors: empty mutable lists that later steps add legs and
     * warnings to, and isEmpty false.
     */
    private MultiFlightPack() {
        multiFlights = new ArrayList<>();
        tripWarnings = new ArrayList<>();
        hasBookingHappened = false;
        isPassportActionRequired = false;
        isEmpty = false;
    }

    /**
     * Copies field by field; the leg and warning lists go through their deepCopy helpers instead
     * of taking the source's list objects. Later changes, such as removing hidden routes,
     * therefore act on the results of those helpers.
     */
    public MultiFlightPack(MultiFlightPack pack) {
        bookingId = pack.bookingId;
        displayStatus = pack.displayStatus;
        hasBookingHappened = pack.hasBookingHappened;
        isPassportActionRequired = pack.isPassportActionRequired;
        compoundId = pack.compoundId;
        metaId = pack.metaId;
        multiFlights = SingleFlight.deepCopySingleFlightList(pack.multiFlights);
        tripWarnings = TripWarning.deepCopyTripWarningList(pack.tripWarnings);
        bookingToken = pack.bookingToken;
        price = pack.price;
        priceWithoutBags = pack.priceWithoutBags;
        totalHoldBagsPrice = pack.totalHoldBagsPrice;
        requestedBagsCount = pack.requestedBagsCount;
        supportedBagsCount = pack.supportedBagsCount;
        amenitiesLoaded = pack.amenitiesLoaded;
        isMostRecommended = pack.isMostRecommended;
        isShortest = pack.isShortest;
        percentageCheaper = pack.percentageCheaper;
        percentageShorter = pack.percentageShorter;
        topAirlineType = pack.topAirlineType;
        topAirportType = pack.topAirportType;
        priceDiscountText = pack.priceDiscountText;
        expanded = pack.expanded;
        isEmpty = pack.isEmpty;
    }

    /**
     * Used only by getEmptyInstance.
     */
    private MultiFlightPack(boolean isEmpty) {
        multiFlights = new ArrayList<>();
        tripWarnings = new ArrayList<>();
        hasBookingHappened = false;
        isPassportActionRequired = false;
        this.isEmpty = isEmpty;
    }

    /**
     * Returns a pack flagged empty with no legs and no warnings; callers tell it apart from a real
     * pack through isEmpty().
     */
    public static MultiFlightPack getEmptyInstance() {
        return new MultiFlightPack(true);
    }

    //checkflight
    public MultiFlightPack(PlacesCache placesCache, CheckFlightsResponse checkFlightsResponse) {
        // Delegates with no amenities and no priority ids, so createFromCheckFlights skips both of
        // those steps.
        this(placesCache, checkFlightsResponse, null, null);
    }

    //checkflight
    public MultiFlightPack(PlacesCache placesCache, CheckFlightsResponse checkFlightsResponse,
                           List<Amenities> amenities, List<String> priorityIds) {
        // this() must run first so that multiFlights and tripWarnings exist. After it the order
        // matters: composeId and correctColorsAndIcons need the legs, and createTripWarnings
        // appends to the list created by this().
        this();
        createFromCheckFlights(placesCache, checkFlightsResponse, amenities, priorityIds);
        composeId();
        correctColorsAndIcons();
        createTripWarnings();
    }

    public MultiFlightPack(PlacesCache placesCache, AirlinesCache airlinesCache,
                           RBooking rBooking, long currentTime) {
        // Same pipeline as the check-flights constructor, except the legs come from the stored
        // booking evaluated at currentTime.
        this();
        createFromRBooking(placesCache, airlinesCache, rBooking, currentTime);
        composeId();
        correctColorsAndIcons();
        createTripWarnings();
    }

    public MultiFlightPack(@NonNull MultiFlightPack multiFlightPack, boolean shouldRemoveHiddenRoutes) {
        // Copies first, so removing hidden routes works on the copy's leg list.
        this(multiFlightPack);

        // Removing routes leaves the id, colors and warnings describing routes that are gone, so
        // all three are rebuilt. The warning list is replaced first because createTripWarnings
        // only appends; otherwise the copied warnings would stay alongside the new ones.
        if(shouldRemoveHiddenRoutes) {
            for (SingleFlight singleFlight : multiFlights) {
                singleFlight.removeHiddenRoutesAndTransfers();
            }

            composeId();
            correctColorsAndIcons();
            tripWarnings = new ArrayList<>();
            createTripWarnings();
        }
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    @Nullable
    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(@Nullable Integer bookingId) {
        this.bookingId = bookingId;
    }

    @Nullable
    public EventHelper.BookingDisplayStatus getDisplayStatus() {
        return displayStatus;
    }

    @Nullable
    public String getCompoundId() {
        // Falls back to metaId when composeId produced no value.
        return compoundId != null ? compoundId : metaId;
    }

    @NonNull
    public List<SingleFlight> getMultiFlights() {
        // A null list yields a fresh empty list, so anything added to the returned list is lost in
        // that case.
        return multiFlights != null ? multiFlights : new ArrayList<>();
    }

    /**
     * Throw-away ticketing: some flight's trip has hidden routes (a hidden-city itinerary).
     */
    public boolean isThrowAwayTicketing() {
        // Stops at the first leg whose trip reports hidden routes; a pack with no legs returns
        // false.
        for (SingleFlight singleFlight : getMultiFlights()) {
            if (singleFlight.getTripInfo().containsHiddenRoutes()) {
                return true;
            }
        }
        return false;
    }

    public void setMultiFlights(@NonNull List<SingleFlight> multiFlights) {
        this.multiFlights = multiFlights;
    }

    @NonNull
    public List<TripWarning> getTripWarnings() {
        return tripWarnings != null ? tripWarnings : new ArrayList<>();
    }

    @NonNull
    public String getBookingToken() {
        // Never null: a missing token reads as an empty string.
        return bookingToken != null ? bookingToken : "";
    }

    public void setBookingToken(@Nullable String bookingToken) {
        this.bookingToken = bookingToken;
    }

    @Nullable
    public Double getPrice() {
        return price;
    }

    public void setPrice(@Nullable Double price) {
        this.price = price;
    }

    @Nullable
    public Double getPriceWithoutBags() {
        return priceWithoutBags;
    }

    public void setPriceWithoutBags(@Nullable Double priceWithoutBags) {
        this.priceWithoutBags = priceWithoutBags;
    }

    @Nullable
    public Float getTotalHoldBagsPrice() {
        return totalHoldBagsPrice;
    }

    /**
     * Set only from outside through setLoyaltyPoints; no constructor here fills it.
     */
    @Nullable
    private LoyaltyPoints loyaltyPoints;

    @Nullable
    public LoyaltyPoints getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(@Nullable LoyaltyPoints loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    @Nullable
    public Integer getRequestedBagsCount() {
        return requestedBagsCount;
    }

    @Nullable
    public Integer getSupportedBagsCount() {
        return supportedBagsCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isAmenitiesLoaded() {
        return amenitiesLoaded;
    }

    public void setAmenitiesLoaded(boolean amenitiesLoaded) {
        this.amenitiesLoaded = amenitiesLoaded;
    }

    public boolean isShortest() {
        return isShortest;
    }

    public void setShortest(boolean shortest) { isShortest = shortest; }

    /**
     * No bounds check: index must be between 0 and getFlightsCount() - 1.
     */
    public SingleFlight getFlight(int index) {
        return multiFlights.get(index);
    }

    @Nullable
    public SingleFlight getFirstFlight() {
        // Returns null when there are no legs, whereas getLastFlight throws in that case.
        return !multiFlights.isEmpty() ? multiFlights.get(0) : null;
    }

    public SingleFlight getLastFlight() {
        // Throws IndexOutOfBoundsException when there are no legs.
        return multiFlights.get(multiFlights.size() - 1);
    }

    public int getFlightsCount() {
        return multiFlights.size();
    }

    @NonNull
    public List<TripInfo.Route> getTransferFlights() {
        // For each leg, adds the outbound and then the inbound guaranteed plane-to-plane
        // connections found by getTransferFlightRoutes; both route lists of every leg must be
        // non-null.
        List<TripInfo.Route> transferRoutes = new ArrayList<>();
        for (SingleFlight flight : multiFlights) {
            List<TripInfo.Route> outbound = getTransferFlightRoutes(flight.getTripInfo().outboundRoutes);
            List<TripInfo.Route> inbound = getTransferFlightRoutes(flight.getTripInfo().inboundRoutes);
            transferRoutes.addAll(outbound);
            transferRoutes.addAll(inbound);
        }

        return transferRoutes;
    }


    public boolean hasBaggageRechecks() {
        for (SingleFlight flight : multiFlights) {
            if (flight.getTripInfo().hasBagRechecks()) {
                return true;
            }
        }
        return false;
    }


    public boolean isOneWayFlight() {
        // Derived only from the other two checks. A pack with no legs is neither return nor
        // multicity, so it counts as one-way.
        return !isReturnFlight() && !isMulticityFlight();
    }

    public boolean isReturnFlight() {
        // Only the first leg's trip decides, so a pack whose first leg is a return trip and which
        // has more legs counts as both return and multicity.
        return multiFlights != null && getFirstFlight() != null &&
                getFirstFlight().getTripInfo() != null && getFirstFlight().getTripInfo().isReturnTrip();
    }

    public boolean isMulticityFlight() {
        // More than one leg means multicity, whatever shape the individual legs have.
        return multiFlights != null && getFlightsCount() > 1;
    }

    public boolean isDirectReturnFlights() {
        // True only with exactly one leg, and that leg decides.
        return multiFlights != null && multiFlights.size() == 1 && multiFlights.get(0).isDirectReturnFlights();
    }

    /**
     * ORs each transport-mode flag over all legs, so a single train segment anywhere makes
     * hasTrain true. With no legs, all three flags reach forCombination as false.
     */
    public TripInfo.VehicleCombinationType getVehicleCombinationType() {
        boolean hasPlane = false;
        boolean hasTrain = false;
        boolean hasBus = false;

        for (SingleFlight multiFlight : multiFlights) {
            TripInfo.VehicleCombinationType vehicleCombinationType = multiFlight.getTripInfo().getVehicleCombinationType();
            hasPlane |= vehicleCombinationType.hasPlane;
            hasTrain |= vehicleCombinationType.hasTrain;
            hasBus |= vehicleCombinationType.hasBus;
        }

        return TripInfo.VehicleCombinationType.forCombination(hasPlane, hasTrain, hasBus);
    }

    public String getJourneyTypeId() {
        // Return is tested before multicity, so a pack that is both yields "return". One-way means
        // neither of the other two, so one of the first three branches always matches.
        return isOneWayFlight() ? "oneway" :
                isReturnFlight() ? "return" :
                        isMulticityFlight() ? "multicity" :
                                "";
    }

    public int countJourneySegments() {
        // Sums the route counts over all legs. Example: a return leg with 2 outbound and 1 inbound
        // routes plus a leg with 3 outbound routes gives 6. Inbound lists must be non-null here,
        // unlike in getRoutes.
        Integer outboundCount = 0;
        Integer inboundCount = 0;
        for (SingleFlight flight : multiFlights) {
            outboundCount += flight.getTripInfo().outboundRoutes.size();
            inboundCount += flight.getTripInfo().inboundRoutes.size();
        }
        return outboundCount + inboundCount;
    }

    public boolean hasAirportChange() {
        for (SingleFlight multiFlight : multiFlights) {
            if (multiFlight.hasAirportChange()) return true;
        }
        return false;
    }


    public PaidGuarantee getPaidGuarantee() {
        return paidGuarantee;
    }

    public void setPaidGuarantee(PaidGuarantee paidGuarantee) {
        this.paidGuarantee = paidGuarantee;
    }

    private void composeId() {
        // Joins each leg's id with ':' in leg order; for example, legs with ids x and y give
        // "x:y". With no legs, reduce emits nothing, blockingGet returns null, and getCompoundId
        // then uses metaId.
        compoundId = Observable.fromIterable(multiFlights)
                .map(SingleFlight::getCompoundId)
                .reduce((compoundId, id) -> compoundId + ":" + id)
                .blockingGet();
    }

    private void correctColorsAndIcons() {
        // Nothing to color without legs; this early return also keeps getFirstFlight() below from
        // returning null.
        if (multiFlights == null || multiFlights.isEmpty()) {
            return;
        }

        TripInfo firstFlightInfo = getFirstFlight().getTripInfo();

        // colorId is one running index into COLORS and ICONS, shared across all legs, and a point
        // takes a new index when it is not the same city as the point before it. Example: legs A
        // to B and C to D give A 0, B 1, C 2, D 3. Legs A to B and B to C give A 0, B 1, C 2.
        int colorId = 0;
        firstFlightInfo.outboundFromColor = COLORS.get(colorId);
        firstFlightInfo.outboundFromIcon = ICONS.get(colorId);
        colorId++;
        firstFlightInfo.outboundToColor = COLORS.get(colorId);
        firstFlightInfo.outboundToIcon = ICONS.get(colorId);

        // For a return trip, the inbound start reuses the outbound end's index when it is the same
        // city, and the inbound end goes back to index 0 when it returns to the origin city.
        // Example: A to B and back gives outbound 0 and 1, inbound from 1 and inbound to 0. Both
        // route lists must be non-empty here.
        if (isReturnFlight()) {
            if (!firstFlightInfo.inboundRoutes.get(0).departureCity
                    .equals(firstFlightInfo.outboundRoutes.get(firstFlightInfo.outboundRoutes.size() - 1).arrivalCity)) {
                colorId++;
            }
            firstFlightInfo.inboundFromColor = COLORS.get(colorId);
            firstFlightInfo.inboundFromIcon = ICONS.get(colorId);

            if (!firstFlightInfo.outboundRoutes.get(0).departureCity
                    .equals(firstFlightInfo.inboundRoutes.get(firstFlightInfo.inboundRoutes.size() - 1).arrivalCity)) {
                colorId++;
            } else {
                colorId = 0;
            }
            firstFlightInfo.inboundToColor = COLORS.get(colorId);
            firstFlightInfo.inboundToIcon = ICONS.get(colorId);
        }

        // Each later leg is compared with the previous leg's last outbound arrival; an empty route
        // list on either side or a different city takes a new index. Inbound colors and icons are
        // assigned only for the first leg.
        for (int i = 1; i < getFlightsCount(); i++){
            TripInfo prevTripInfo = getFlight(i - 1).getTripInfo();
            TripInfo currentTripInfo = getFlight(i).getTripInfo();

            if (prevTripInfo.outboundRoutes.size() == 0 || currentTripInfo.outboundRoutes.size() == 0 ||
                    !prevTripInfo.outboundRoutes.get(prevTripInfo.outboundRoutes.size() - 1).arrivalCity
                            .equals(currentTripInfo.outboundRoutes.get(0).departureCity)) {
                colorId++;
            }

            currentTripInfo.outboundFromColor = COLORS.get(colorId);
            currentTripInfo.outboundFromIcon = ICONS.get(colorId);
            colorId++;
            currentTripInfo.outboundToColor = COLORS.get(colorId);
            currentTripInfo.outboundToIcon = ICONS.get(colorId);
        }
    }

    /**
     * Accepts the split points only if every one is non-null and lies in 1 to flights.length - 1.
     * Each point therefore names an existing flight and leaves at least one flight before it.
     */
    private boolean areSegmentsInBounds(Integer[] segments, CheckFlightsResponse.Flight[] flights) {
        for (Integer segment : segments) {
            if (segment == null) return false;
            if (segment < 1 || segment >= flights.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts with the first leg's arrival city, then adds each middle leg's arrival city when it
     * differs from the previous leg's. The last leg is compared with the first arrival city
     * instead, so a trip that closes back there adds nothing. Example: arrivals B, C, C, B give
     * [B, C]. Only neighbours are compared, so arrivals B, C, B, D give [B, C, B, D].
     */
    public List<String> getUniqueArrivalCitiesIds() {
        SingleFlight firstFlight = getFirstFlight();
        if(firstFlight == null) {
            return new ArrayList<>();
        }

        String searchedCity = firstFlight.getArrivalCityId();

        List<String> uniqueArrivalCities = new ArrayList<>();
        uniqueArrivalCities.add(searchedCity);

        int flightsCount = getFlightsCount();
        for (int i = 1; i < flightsCount; i++) {
            String nextFlightDestination = getFlight(i).getArrivalCityId();
            if (i == flightsCount - 1) {
                if (!nextFlightDestination.equals(searchedCity)) {
                    uniqueArrivalCities.add(nextFlightDestination);
                }
            } else {
                if (!nextFlightDestination.equals(getFlight(i - 1).getArrivalCityId())) {
                    uniqueArrivalCities.add(nextFlightDestination);
                }
            }
        }

        return uniqueArrivalCities;
    }

    /**
     * Returns the first route's raw departureTime in the unit the routes store; the private
     * getDepartureTime(Route) below treats that unit as seconds.
     */
    @Nullable
    public Long getDepartureTime() {
        SingleFlight firstFlight = getFirstFlight();
        if(firstFlight == null) {
            return null;
        }

        TripInfo tripInfo = firstFlight.getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(0).departureTime;
    }

    @Nullable
    public Long getDestinationDepartureTime() {
        // First departure of the first flight's inbound part
        SingleFlight firstFlight = getFirstFlight();
        if(firstFlight == null) {
            return null;
        }

        TripInfo tripInfo = firstFlight.getTripInfo();
        if(tripInfo.inboundRoutes == null || tripInfo.inboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.inboundRoutes.get(0).departureTime;
    }

    /**
     * Unlike getDepartureTime, this indexes the first leg directly and throws when there are no
     * legs.
     */
    @Nullable
    public Long getDestinationArrivalTime() {
        // Last arrival of the first flight's outbound part
        TripInfo tripInfo = multiFlights.get(0).getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(tripInfo.outboundRoutes.size() - 1).arrivalTime;
    }

    /**
     * Like the other getters that index multiFlights directly, this needs at least one leg; only
     * an empty or null outbound list yields null.
     */
    @Nullable
    public String getDepartureAirportCode() {
        // It is the departure airport of the whole trip
        TripInfo tripInfo = multiFlights.get(0).getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(0).departureAirport;
    }

    @Nullable
    public String getDestinationCityCode() {
        // Arrival city at the end of the first flight's outbound part
        TripInfo tripInfo = multiFlights.get(0).getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(tripInfo.outboundRoutes.size() - 1).arrivalCity;
    }

    @Nullable
    public String getFirstDestinationAirportCode() {
        // Arrival airport at the end of the first flight's outbound part
        TripInfo tripInfo = multiFlights.get(0).getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(tripInfo.outboundRoutes.size() - 1).arrivalAirport;
    }

    /**
     * Uses the last leg's outbound end, which for a multicity pack is the final destination,
     * whereas getFirstDestinationAirportCode uses the first leg.
     */
    @Nullable
    public String getLastDestinationAirportCode() {
        TripInfo tripInfo = multiFlights.get(multiFlights.size() - 1).getTripInfo();
        if(tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) {
            return null;
        }

        return tripInfo.outboundRoutes.get(tripInfo.outboundRoutes.size() - 1).arrivalAirport;
    }

    /**
     * Flattens each leg's outbound and then inbound routes, skipping null lists. The list holds
     * the routes themselves, so changes made through it reach this pack, which setAmenities relies
     * on.
     */
    public List<TripInfo.Route> getRoutes() {
        List<TripInfo.Route> allRoutes = new ArrayList<>();
        for(SingleFlight multiFlight : multiFlights) {
            if(multiFlight.getTripInfo().outboundRoutes != null) {
                allRoutes.addAll(multiFlight.getTripInfo().outboundRoutes);
            }
            if(multiFlight.getTripInfo().inboundRoutes != null) {
                allRoutes.addAll(multiFlight.getTripInfo().inboundRoutes);
            }
        }
        return allRoutes;
    }

    /**
     * Attaches each Amenities to the first route whose routeId equals its id. Entries with no
     * match are dropped, and amenitiesLoaded becomes true even for an empty list.
     */
    public void setAmenities(List<Amenities> amenitiesList) {
        List<TripInfo.Route> routes = getRoutes();

        for(Amenities amenities : amenitiesList) {
            for(TripInfo.Route route : routes) {
                if(route.routeId.equals(amenities.getId())) {
                    route.amenities = amenities;
                    break;
                }
            }
        }

        setAmenitiesLoaded(true);
    }

    /**
     * Passes the same id list to every leg, which applies it to its own routes.
     */
    public void setPriorityBoardingInfoToRoutes(List<String> arrayList ) {
        for (SingleFlight flight : multiFlights) {
            flight.setPriorityBoardingInfoToRoutes(arrayList);
        }
    }

    /**
     * Builds the itinerary view of this pack with a TravelItineraryFactory made from the given
     * dependencies, then turns that itinerary into the flight-details request.
     */
    @NonNull
    public Request getAmenitiesRequest(UnitsHelper unitsHelper, LoyaltyWalletEngine loyaltyWalletEngine,
                                               AirlinesCache airlinesCache, PlacesCache placesCache,
                                               AbTestConfig abTestConfig, RestrictionsFactory restrictionsFactory) {
        TravelItineraryFactory travelItineraryFactory = new TravelItineraryFactory(unitsHelper, loyaltyWalletEngine,
                airlinesCache, placesCache, abTestConfig, restrictionsFactory);
        AmenitiesRequestFactory factory = new AmenitiesRequestFactory(unitsHelper);
        return factory.createFlightDetailsRequest(travelItineraryFactory.createFromMultiFlightPack(this));
    }

    /**
     * Collects the distinct carrier-type labels of all legs into an array in HashSet iteration
     * order, so the order is not fixed. Outbound lists must be non-null here; inbound lists may be
     * null.
     */
    public String[] getCarrierTypes() {
        Set<String> carrierTypeSet = new HashSet<>();

        for (SingleFlight flight: multiFlights) {
            carrierTypeSet.addAll(getCarrierTypesOfRoute(flight.getTripInfo().outboundRoutes));
            if (flight.getTripInfo().inboundRoutes != null) {
                carrierTypeSet.addAll(getCarrierTypesOfRoute(flight.getTripInfo().inboundRoutes));
            }
        }

        return carrierTypeSet.toArray(new String[0]);
    }

    /**
     * Reads only the first leg; each entry joins carrierId and flightNo with no separator. A null
     * inbound list on that leg throws.
     */
    public List<String> getInboundFlightNumbers() {
        List<String> flightNumbers = new ArrayList<>();
        if (!getMultiFlights().isEmpty()) {
            for (TripInfo.Route route: getMultiFlights().get(0).getTripInfo().inboundRoutes) {
                flightNumbers.add(route.carrierId + route.flightNo);
            }
        }

        return flightNumbers;
    }

    /**
     * Outbound counterpart of getInboundFlightNumbers, also limited to the first leg.
     */
    public List<String> getOutboundFlightNumbers() {
        List<String> flightNumbers = new ArrayList<>();
        if (!getMultiFlights().isEmpty()) {
            for (TripInfo.Route route: getMultiFlights().get(0).getTripInfo().outboundRoutes) {
                flightNumbers.add(route.carrierId + route.flightNo);
            }
        }

        return flightNumbers;
    }

    /**
     * Only trips that are purely train or purely bus get their own label; mixed trips and anything
     * with a plane fall back to "flight".
     */
    public String getShareUrlType() {
        switch (getVehicleCombinationType()) {
            case TRAIN_ONLY:
                return "train";
            case BUS_ONLY:
                return "bus";
            default:
                return "flight";
        }
    }

    /**
     * Joins the trip's first departure airport with the first leg's outbound arrival airport. If
     * either getter returns null, Java string concatenation puts the text "null" into the id.
     */
    public String getYouAppiItemId() {
        return getDepartureAirportCode() + getFirstDestinationAirportCode();
    }

    private Set<String> getCarrierTypesOfRoute(List<TripInfo.Route> routes) {
        Set<String> carrierTypeSet = new HashSet<>();

        for (TripInfo.Route route: routes) {
            // "plane" and any unknown routeType both map to "aircraft". Switching on a String
            // requires routeType to be non-null.
            switch (route.routeType) {
                case "train":
                    carrierTypeSet.add("train");
                    break;
                case "bus":
                    carrierTypeSet.add("bus");
                    break;
                case "plane":
                default:
                    carrierTypeSet.add("aircraft");
                    break;
            }
        }

        return carrierTypeSet;
    }

    /**
     * Keeps each route whose guarantee is true, that is a plane, and that follows a plane route;
     * the first route never qualifies because it has no predecessor. Example: plane, guaranteed
     * plane, train, guaranteed plane yields only the second route.
     */
    private List<TripInfo.Route> getTransferFlightRoutes(List<TripInfo.Route> routes) {
        List<TripInfo.Route> transferRoutes = new ArrayList<>();
        TripInfo.Route prevRoute = null;

        for (int i = 0, routesSize = routes.size(); i < routesSize; i++) {
            TripInfo.Route route = routes.get(i);
            if (i > 0) {
                prevRoute = routes.get(i - 1);
            }

            // guarantee is a Boolean, so the null check must come before the unboxing test.
            if (route.guarantee != null
                    && route.guarantee
                    && route.routeType.equalsIgnoreCase("plane")
                    && prevRoute != null
                    && prevRoute.routeType.equalsIgnoreCase("plane"))
                transferRoutes.add(route);
        }

        return transferRoutes;
    }

    private void createFromCheckFlights(PlacesCache placesCache, CheckFlightsResponse response,
                                        List<Amenities> amenitiesList,
                                        @Nullable List<String> priorityIds){
        // Replaces the list created by the constructor.
        multiFlights = new ArrayList<>();

        // Without usable split points, the whole response becomes one leg holding all flights and
        // transfers.
        if(response.segments == null || response.segments.length == 0 || !areSegmentsInBounds(response.segments, response.flights)){
            multiFlights.add(new SingleFlight(placesCache, response.flights, response.transfers));
        } else {
            // General rule is: if there is one segment, then there are two multi-flights etc.
            // Index, until which we should go
            List<Pair<Integer, Integer>> indexList = new ArrayList<>();
            // Each pair is an inclusive index range into response.flights: from 0 to just before
            // the first split, between consecutive splits, and from the last split to the end.
            // Example: segments [2, 4] with 6 flights give (0,1), (2,3) and (4,5), which makes
            // three legs.
            indexList.add(new Pair<>(0, response.segments[0] - 1));
            for(int i = 1; i < response.segments.length; i++){
                indexList.add(new Pair<>(response.segments[i - 1], response.segments[i] - 1));
            }
            indexList.add(new Pair<>(response.segments[response.segments.length - 1], response.flights.length - 1));

            for(Pair<Integer, Integer> pair : indexList){
                CheckFlightsResponse.Flight[] singleFlightsArray = Arrays.copyOfRange(response.flights, pair.first, pair.second + 1);
                List<CheckFlightsResponse.Transfer> currentTransfers = new ArrayList<>();
                // Each transfer goes to the leg whose range contains its index and is re-indexed
                // relative to that leg; for example, index 3 in range (2,3) becomes 1. A new
                // Transfer is adjusted, so the response's own transfers keep their indices.
                for(CheckFlightsResponse.Transfer transfer : response.transfers){
                    if(pair.first <= transfer.index && transfer.index <= pair.second) {
                        CheckFlightsResponse.Transfer transferWithFixedIndex = new CheckFlightsResponse.Transfer(transfer);
                        transferWithFixedIndex.index -= pair.first;
                        currentTransfers.add(transferWithFixedIndex);
                    }
                }
                multiFlights.add(new SingleFlight(placesCache, singleFlightsArray, currentTransfers.toArray(new CheckFlightsResponse.Transfer[0])));
            }
        }

        // Amenities and priority ids are applied only after every leg exists, because both walk
        // the legs' routes.
        if(amenitiesList!= null) {
            setAmenities(amenitiesList);
        }

        if(priorityIds != null) {
            setPriorityBoardingInfoToRoutes(priorityIds);
        }

        // The response total becomes the pack price; priceWithoutBags and the bag price fields are
        // left unset here.
        bookingToken = response.booking_token;
        price = response.total;

        expanded = false;
    }

    private void createFromRBooking(PlacesCache placesCache, AirlinesCache airlinesCache, RBooking rBooking, long currentTime) {
        multiFlights = new ArrayList<>();

        // Booking-level state is evaluated once against currentTime and is not refreshed later.
        bookingId = rBooking.getId();
        displayStatus = rBooking.getDisplayStatus(currentTime);
        hasBookingHappened = rBooking.hasHappenedBefore(currentTime);
        isPassportActionRequired = rBooking.isPassportInfoActionRequired();

        // The stored booking keeps no ordered priority boarding any more (the Realm migration to
        // schema 103 dropped the passengers' routesWithOrderedPriorityBoarding), so no route has it.
        List<String> priorityIds = new ArrayList<>();

        for (RFlight rFlight : rBooking.getFlights()) {
            // Each stored flight becomes a FlightsData shaped like a search result. Its endpoints
            // and times come from the first route's departure and the last route's arrival, and
            // every leg carries the booking's price.
            FlightsData data = new FlightsData();

            data.setId(rFlight.getFlightId());
            data.setNightsInDest(rFlight.getNumberInDestination());

            data.setFlyFrom(rFlight.getFirstRoute().getDeparture().getFlyCode());
            data.setFlyTo(rFlight.getLastRoute().getArrival().getFlyCode());

            data.setdTime(rFlight.getFirstRoute().getDeparture().getTime());
            data.setdTimeUTC(rFlight.getFirstRoute().getDeparture().getTimeUtc());

            data.setaTime(rFlight.getLastRoute().getArrival().getTime());
            data.setaTimeUTC(rFlight.getLastRoute().getArrival().getTimeUtc());

            data.setPrice(rBooking.getPrice());

            data.setMapIdfrom(rFlight.getFirstRoute().getDeparture().getMapId());
            data.setMapIdto(rFlight.getLastRoute().getArrival().getMapId());

            data.setCityFrom(rFlight.getFirstRoute().getDeparture().getCity());
            data.setCityTo(rFlight.getLastRoute().getArrival().getCity());

            List<FlightsRoute> routeList = new ArrayList<>();
            // Converts every stored route, keeping the stored order.
            for (RRoute route : rFlight.getRoutes()) {
                routeList.add(new FlightsRoute(route));
            }
            data.setRoute(routeList.toArray(new FlightsRoute[0]));

            // Stored flights keep no ground transfers any more (the Realm migrations dropped
            // RFlight.transfers and RTransfer).
            data.setTransfers(new FlightsTransfer[0]);

            multiFlights.add(new SingleFlight(placesCache, airlinesCache, data, priorityIds));
        }

        bookingToken = rBooking.getBookingToken();
        // Converts the stored price to Double through doubleValue; a missing price stays null.
        price = rBooking.getPrice() != null ? Double.valueOf(rBooking.getPrice().doubleValue()) : null;
        expanded = false;
    }

    private void createTripWarnings() {

        // Resolved from the Koin container on every call, so Koin must be started before any
        // building constructor runs.
        ResourcesHelper resourcesHelper = KoinJavaComponent.get(ResourcesHelper.class);

        SingleFlight previousFlight = null;

        // For each leg, in this order: date-change warnings, an airport change from the previous
        // leg, an airport change between outbound and inbound, a return to a different airport,
        // and airport changes inside each direction. Warnings are appended, so their order in
        // tripWarnings follows this sequence.
        for(SingleFlight multiFlight : multiFlights){
            TripInfo currentFlightInfo = multiFlight.getTripInfo();
            createSingleFlightDifferentDateWarnings(currentFlightInfo, resourcesHelper);

            TripInfo previousFlightInfo = previousFlight != null ? previousFlight.getTripInfo() : null;
            createTransferNeededWarningMultiFlight(currentFlightInfo, previousFlightInfo, resourcesHelper);
            createTransferNeededWarningSingleFlight(currentFlightInfo, resourcesHelper);
            createDifferentReturnPlace(currentFlightInfo, resourcesHelper);
            //create TripWarning.createTransferNeededWarning
            createTransferNeededWithinFlightWarning(currentFlightInfo, resourcesHelper);

            previousFlight = multiFlight;
        }

    }

    /**
     * Warns when the first outbound departure airport and the last inbound arrival airport differ
     * after trimming and ignoring case; a trip missing either direction produces nothing. The
     * message names the city and airport of both ends.
     */
    private void createDifferentReturnPlace(TripInfo tripInfo, ResourcesHelper resourcesHelper) {
        if (tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) return;
        if (tripInfo.inboundRoutes == null || tripInfo.inboundRoutes.isEmpty()) return;

        TripInfo.Route departure = tripInfo.outboundRoutes.get(0);
        TripInfo.Route arrival = tripInfo.inboundRoutes.get(tripInfo.inboundRoutes.size() - 1);

        if (departure.departureAirport.trim().equalsIgnoreCase(arrival.arrivalAirport.trim())) return;

        tripWarnings.add(TripWarning.createDifferentReturnPlaceWarning(departure.routeId, departure.departureAirport,
                resourcesHelper.getString(R.string.common_different_airport_return_first,
                        departure.departureCityText.trim() + " " + departure.departureAirport.trim(),
                        arrival.arrivalCityText.trim() + " " + arrival.arrivalAirport.trim())));
    }

    /**
     * Compares the previous leg's last outbound arrival with this leg's first outbound departure
     * using exact equals, with no trim or case folding, unlike the other checks. The first leg and
     * legs with empty outbound lists produce nothing.
     */
    private void createTransferNeededWarningMultiFlight(TripInfo tripInfo, @Nullable TripInfo previousTripInfo,
                                                        ResourcesHelper resourcesHelper) {
        // We should do this only in Multicity case
        if(previousTripInfo == null) {
            return;
        }

        TripInfo.Route endPreviousFlight = null;
        if(previousTripInfo.outboundRoutes != null && !previousTripInfo.outboundRoutes.isEmpty()) {
            endPreviousFlight = previousTripInfo.outboundRoutes.get(previousTripInfo.outboundRoutes.size() - 1);
        }

        TripInfo.Route startCurrentFlight = null;
        if(tripInfo.outboundRoutes != null && !tripInfo.outboundRoutes.isEmpty()) {
            startCurrentFlight = tripInfo.outboundRoutes.get(0);
        }

        if(endPreviousFlight == null || startCurrentFlight == null) {
            return;
        }

        if(startCurrentFlight.departureAirport.equals(endPreviousFlight.arrivalAirport)) {
            return;
        }

        createTransferNeededWarning(startCurrentFlight, resourcesHelper,
                endPreviousFlight.arrivalCityText.trim() + " " + endPreviousFlight.arrivalAirport.trim(),
                startCurrentFlight.departureCityText.trim() + " " + startCurrentFlight.departureAirport.trim());
    }

    /**
     * Checks outbound and inbound separately; a change between the two directions is handled by
     * createTransferNeededWarningSingleFlight.
     */
    private void createTransferNeededWithinFlightWarning(TripInfo tripInfo, ResourcesHelper resourcesHelper) {
        checkTransferNeededWithinFlightWarnings(tripInfo.outboundRoutes, resourcesHelper);
        checkTransferNeededWithinFlightWarnings(tripInfo.inboundRoutes, resourcesHelper);
    }

    /**
     * Relies on each route's hasAirportChange flag rather than comparing airports. The flag on the
     * first route is ignored, because no earlier route exists to name in the message.
     */
    private void checkTransferNeededWithinFlightWarnings(List<TripInfo.Route> routes, ResourcesHelper resourcesHelper) {
        if(routes == null) return;

        TripInfo.Route prevRoute = null;

        for (TripInfo.Route route : routes) {
            if(route.hasAirportChange && prevRoute != null) {
                createTransferNeededWarning(route, resourcesHelper,
                        prevRoute.arrivalCityText.trim() + " " + prevRoute.arrivalAirport.trim(),
                        route.departureCityText.trim() + " " + route.departureAirport.trim());
            }

            prevRoute = route;
        }
    }

    /**
     * Warns when the outbound part ends at a different airport than the one the inbound part
     * starts from, comparing trimmed codes and ignoring case.
     */
    private void createTransferNeededWarningSingleFlight(TripInfo tripInfo, ResourcesHelper resourcesHelper) {
        if (tripInfo.outboundRoutes == null || tripInfo.outboundRoutes.isEmpty()) return;
        if (tripInfo.inboundRoutes == null || tripInfo.inboundRoutes.isEmpty()) return;

        TripInfo.Route arrival = tripInfo.outboundRoutes.get(tripInfo.outboundRoutes.size() - 1);
        TripInfo.Route departure = tripInfo.inboundRoutes.get(0);

        if (arrival.arrivalAirport.trim().equalsIgnoreCase(departure.departureAirport.trim())) return;

        createTransferNeededWarning(departure, resourcesHelper,
                arrival.arrivalCityText.trim() + " " + arrival.arrivalAirport.trim(),
                departure.departureCityText.trim() + " " + departure.departureAirport.trim());
    }

    /**
     * The message takes the arrival point first and the next departure point second. Every caller
     * passes the departing route, so the warning is anchored to where the traveller must go next.
     */
    private void createTransferNeededWarning(TripInfo.Route route, ResourcesHelper resourcesHelper,
                                             String destination, String origin) {
        tripWarnings.add(TripWarning.createTransferNeededWarning(route.routeId, route.departureAirport,
                resourcesHelper.getString(R.string.common_different_airport_return, destination, origin)));
    }

    private void createSingleFlightDifferentDateWarnings(TripInfo tripInfo, ResourcesHelper resourcesHelper){
        createDifferentDateWarningForRoutes(resourcesHelper, tripInfo.outboundRoutes);
        createDifferentDateWarningForRoutes(resourcesHelper, tripInfo.inboundRoutes);
    }

    /**
     * Warns when the last route arrives on a different calendar day from the one the first route
     * departs on, comparing start-of-day values. Example: departing at 22:00 and arriving at 07:00
     * the next day adds one warning, anchored to the arrival route.
     */
    private void createDifferentDateWarningForRoutes(ResourcesHelper resourcesHelper, List<TripInfo.Route> routes){
        if(routes == null || routes.size() == 0) {
            return;
        }

        TripInfo.Route arrivalRoute = routes.get(routes.size() - 1);

        if(getDepartureTime(routes.get(0)) != getArrivalTime(arrivalRoute)){
            tripWarnings.add(TripWarning.createDifferentDateWarning(arrivalRoute.routeId, arrivalRoute.arrivalAirport,
                    resourcesHelper.getString(R.string.booking_different_day)));
        }
    }

    /**
     * Route times are in seconds: they are converted to milliseconds, then to a local date-time,
     * then truncated to the start of the day, so only the date remains.
     */
    private long getDepartureTime(TripInfo.Route route){
        return JodaTimeExtensionsKt.getMillis(JodaTimeExtensionsKt.withTimeAtStartOfDay(
                JodaTimeExtensionsKt.toLocalDateTime(TimeUnit.SECONDS.toMillis(route.departureTime))));
    }

    /**
     * Same truncation as getDepartureTime, applied to arrivalTime.
     */
    private long getArrivalTime(TripInfo.Route route){
        return JodaTimeExtensionsKt.getMillis(JodaTimeExtensionsKt.withTimeAtStartOfDay(
                JodaTimeExtensionsKt.toLocalDateTime(TimeUnit.SECONDS.toMillis(route.arrivalTime))));
    }

    /**
     * Same as equals, but ignores price and priceWithoutBags.
     */
    public boolean equalsWithoutPrices(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Requires the exact same class, so an instance of a subclass never matches.
        if (getClass() != obj.getClass()) return false;

        MultiFlightPack that = (MultiFlightPack) obj;

        // Each field is compared through ObjectExtensionsKt.equals, and the list fields compare
        // element by element. Neither this method nor equals looks at paidGuarantee or
        // loyaltyPoints.
        return ObjectExtensionsKt.equals(isEmpty, that.isEmpty) &&
                ObjectExtensionsKt.equals(hasBookingHappened, that.hasBookingHappened) &&
                ObjectExtensionsKt.equals(isPassportActionRequired, that.isPassportActionRequired) &&
                ObjectExtensionsKt.equals(amenitiesLoaded, that.amenitiesLoaded) &&
                ObjectExtensionsKt.equals(isMostRecommended, that.isMostRecommended) &&
                ObjectExtensionsKt.equals(isShortest, that.isShortest) &&
                ObjectExtensionsKt.equals(percentageCheaper, that.percentageCheaper) &&
                ObjectExtensionsKt.equals(percentageShorter, that.percentageShorter) &&
                ObjectExtensionsKt.equals(expanded, that.expanded) &&
                ObjectExtensionsKt.equals(bookingId, that.bookingId) &&
                ObjectExtensionsKt.equals(displayStatus, that.displayStatus) &&
                ObjectExtensionsKt.equals(compoundId, that.compoundId) &&
                ObjectExtensionsKt.equals(metaId, that.metaId) &&
                ObjectExtensionsKt.equals(multiFlights, that.multiFlights) &&
                ObjectExtensionsKt.equals(tripWarnings, that.tripWarnings) &&
                ObjectExtensionsKt.equals(bookingToken, that.bookingToken) &&
                ObjectExtensionsKt.equals(totalHoldBagsPrice, that.totalHoldBagsPrice) &&
                ObjectExtensionsKt.equals(requestedBagsCount, that.requestedBagsCount) &&
                ObjectExtensionsKt.equals(supportedBagsCount, that.supportedBagsCount) &&
                ObjectExtensionsKt.equals(topAirlineType, that.topAirlineType) &&
                ObjectExtensionsKt.equals(topAirportType, that.topAirportType) &&
                ObjectExtensionsKt.equals(priceDiscountText, that.priceDiscountText);
    }

    /**
     * Includes UI state such as expanded and amenitiesLoaded, so toggling a row's expansion
     * changes equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        MultiFlightPack that = (MultiFlightPack) obj;

        return ObjectExtensionsKt.equals(isEmpty, that.isEmpty) &&
                ObjectExtensionsKt.equals(hasBookingHappened, that.hasBookingHappened) &&
                ObjectExtensionsKt.equals(isPassportActionRequired, that.isPassportActionRequired) &&
                ObjectExtensionsKt.equals(price, that.price) &&
                ObjectExtensionsKt.equals(priceWithoutBags, that.priceWithoutBags) &&
                ObjectExtensionsKt.equals(amenitiesLoaded, that.amenitiesLoaded) &&
                ObjectExtensionsKt.equals(isMostRecommended, that.isMostRecommended) &&
                ObjectExtensionsKt.equals(isShortest, that.isShortest) &&
                ObjectExtensionsKt.equals(percentageCheaper, that.percentageCheaper) &&
                ObjectExtensionsKt.equals(percentageShorter, that.percentageShorter) &&
                ObjectExtensionsKt.equals(expanded, that.expanded) &&
                ObjectExtensionsKt.equals(bookingId, that.bookingId) &&
                ObjectExtensionsKt.equals(displayStatus, that.displayStatus) &&
                ObjectExtensionsKt.equals(compoundId, that.compoundId) &&
                ObjectExtensionsKt.equals(metaId, that.metaId) &&
                ObjectExtensionsKt.equals(multiFlights, that.multiFlights) &&
                ObjectExtensionsKt.equals(tripWarnings, that.tripWarnings) &&
                ObjectExtensionsKt.equals(bookingToken, that.bookingToken) &&
                ObjectExtensionsKt.equals(totalHoldBagsPrice, that.totalHoldBagsPrice) &&
                ObjectExtensionsKt.equals(requestedBagsCount, that.requestedBagsCount) &&
                ObjectExtensionsKt.equals(supportedBagsCount, that.supportedBagsCount) &&
                ObjectExtensionsKt.equals(topAirlineType, that.topAirlineType) &&
                ObjectExtensionsKt.equals(topAirportType, that.topAirportType) &&
                ObjectExtensionsKt.equals(priceDiscountText, that.priceDiscountText);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal packs get equal hashes. Packs that
        // match only under equalsWithoutPrices can still hash differently, because price is
        // included here.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(isEmpty, bookingId, displayStatus, hasBookingHappened,
                isPassportActionRequired, compoundId, metaId, multiFlights,
                tripWarnings, bookingToken, price, priceWithoutBags, totalHoldBagsPrice,
                requestedBagsCount, supportedBagsCount, amenitiesLoaded, isMostRecommended,
                isShortest, percentageCheaper, percentageShorter, topAirlineType, topAirportType, priceDiscountText, expanded);
    }
}
