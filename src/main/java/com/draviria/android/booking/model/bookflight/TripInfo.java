/*
 * Holds one booked trip as ordered outbound and inbound lists of Route legs and Transfer stops,
 * with per-direction durations in seconds and integer color and icon values, and answers questions
 * about it. The query methods read index 0 of a route list as the first leg and the last index as
 * the final arrival. They combine both directions to report countries, carriers, rechecks, hidden
 * parts and the vehicle mix. removeHiddenRoutesAndTransfers changes the shared lists and duration
 * fields in place, so any query run after it sees the trimmed trip. The copy constructors rebuild
 * all four lists, so a copy can be trimmed without touching its source.
 */
package com.draviria.android.booking.model.bookflight;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.draviria.android.feature.tracking.event.model.TripProperties;
import com.evtevia.skypicker.model.amenities.Amenities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

public class TripInfo extends JsonObject {

    /**
     * Returns a default TripInfo that differs from new TripInfo() only in having isEmpty set to
     * true, so callers can tell a placeholder from a built trip; its four lists are still empty,
     * not null.
     */
    public static TripInfo getEmptyInstance() {
        TripInfo emptyInstance = new TripInfo();
        emptyInstance.isEmpty = true;
        return emptyInstance;
    }

    /**
     * One leg of the trip, with local and UTC times in seconds kept side by side. routeType holds
     * one of the ROUTE_TYPE_ strings and drives isAircraftVehicle and the vehicle-mix detection in
     * TripInfo. Boxed fields may be null, and the checks in TripInfo treat a null isHidden as not
     * hidden.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Route extends JsonObject {
        /**
         * Values compared against routeType; only PLANE, TRAIN and BUS take part in
         * getVehicleCombinationType, so a leg of any other type sets no vehicle flag.
         */
        public static final String ROUTE_TYPE_PLANE = "plane";
        public static final String ROUTE_TYPE_TRAIN = "train";
        public static final String ROUTE_TYPE_BUS = "bus";
        public static final String ROUTE_TYPE_SEDAN = "sedan";
        public static final String ROUTE_TYPE_PRIVATE_VAN = "private van";
        public static final String ROUTE_TYPE_TAXI = "taxi";
        public static final String CARRIER_IMAGE_BUS = "bus";
        public static final String CARRIER_IMAGE_CAR = "car";

        /**
         * Counts as hidden only when non-null and true; hidden legs are what
         * removeHiddenRoutesAndTransfers drops and subtracts from the direction's total duration.
         */
        public Boolean isHidden;
        public Boolean guarantee;
        public String routeId;
        public String routeType;
        /**
         * Route duration in seconds.
         */
        public Long routeDuration;
        /**
         * Departure time in seconds.
         */
        public Long departureTime;
        /**
         * Departure time in UTC in seconds.
         */
        public Long departureTimeUtc;
        public String departureCountry;
        public String departureCity;
        public String departureCityText;
        public String departureAirport;
        public String departureTerminal;
        public String departureGate;
        /**
         * Arrival time in seconds.
         */
        public Long arrivalTime;
        /**
         * Arrival time in UTC in seconds.
         */
        public Long arrivalTimeUtc;
        public String arrivalCountry;
        public String arrivalCity;
        public String arrivalCityText;
        public String arrivalAirport;
        public String arrivalTerminal;
        public String arrivalGate;
        public Boolean priorityBoarding;
        public String carrierId;
        public String carrierName;
        public String carrierImage;
        public String operatingCarrierId;
        public String operatingCarrierName;
        public String operatingCarrierImage;
        public String flightNo;
        public String vehicle;
        public Amenities amenities;
        /**
         * These primitive flags default to false after the no-arg constructor, while the boxed
         * fields above default to null.
         */
        public boolean displayPriorityBoardingInfo;
        public boolean hasAirportChange;
        public String cabinClass;

        public Route() {
        }

        /**
         * Field-by-field copy used by deepCopyRoutesList. Strings and boxed numbers are immutable,
         * but amenities is one object shared by both Routes, so a change made to it through one
         * Route shows through the other.
         */
        public Route(Route other) {
            isHidden = other.isHidden;
            guarantee = other.guarantee;
            routeId = other.routeId;
            routeType = other.routeType;
            routeDuration = other.routeDuration;
            departureTime = other.departureTime;
            departureTimeUtc = other.departureTimeUtc;
            departureCountry = other.departureCountry;
            departureCity = other.departureCity;
            departureCityText = other.departureCityText;
            departureAirport = other.departureAirport;
            departureTerminal = other.departureTerminal;
            departureGate = other.departureGate;
            arrivalTime = other.arrivalTime;
            arrivalTimeUtc = other.arrivalTimeUtc;
            arrivalCountry = other.arrivalCountry;
            arrivalCity = other.arrivalCity;
            arrivalCityText = other.arrivalCityText;
            arrivalAirport = other.arrivalAirport;
            arrivalTerminal = other.arrivalTerminal;
            arrivalGate = other.arrivalGate;
            priorityBoarding = other.priorityBoarding;
            carrierId = other.carrierId;
            carrierName = other.carrierName;
            carrierImage = other.carrierImage;
            operatingCarrierId = other.operatingCarrierId;
            operatingCarrierName = other.operatingCarrierName;
            operatingCarrierImage = other.operatingCarrierImage;
            flightNo = other.flightNo;
            vehicle = other.vehicle;
            amenities = other.amenities;
            displayPriorityBoardingInfo = other.displayPriorityBoardingInfo;
            hasAirportChange = other.hasAirportChange;
            cabinClass = other.cabinClass;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        public boolean isAircraftVehicle() {
            if (ROUTE_TYPE_PLANE.equals(routeType)) {
                return true;
            }
            return false;
        }

        /**
         * Full-field constructor. amenities is not a parameter and is always set to null, so
         * Routes built this way carry no amenities until the field is assigned.
         */
        public Route(Boolean isHidden, Boolean guarantee, String routeId, String routeType,
                     Long routeDuration, Long departureTime, Long departureTimeUtc, String departureCountry,
                     String departureCity, String departureCityText, String departureAirport,
                     String departureTerminal, String departureGate, Long arrivalTime, Long arrivalTimeUtc,
                     String arrivalCountry, String arrivalCity, String arrivalCityText, String arrivalAirport,
                     String arrivalTerminal, String arrivalGate, Boolean priorityBoarding, String carrierId,
                     String carrierName, String carrierImage, String operatingCarrierId,
                     String operatingCarrierName, String operatingCarrierImage, String flightNo,
                     String vehicle, boolean displayPriorityBoardingInfo, boolean hasAirportChange, String cabinClass) {
            this.isHidden = isHidden;
            this.guarantee = guarantee;
            this.routeId = routeId;
            this.routeType = routeType;
            this.routeDuration = routeDuration;
            this.departureTime = departureTime;
            this.departureTimeUtc = departureTimeUtc;
            this.departureCountry = departureCountry;
            this.departureCity = departureCity;
            this.departureCityText = departureCityText;
            this.departureAirport = departureAirport;
            this.departureTerminal = departureTerminal;
            this.departureGate = departureGate;
            this.arrivalTime = arrivalTime;
            this.arrivalTimeUtc = arrivalTimeUtc;
            this.arrivalCountry = arrivalCountry;
            this.arrivalCity = arrivalCity;
            this.arrivalCityText = arrivalCityText;
            this.arrivalAirport = arrivalAirport;
            this.arrivalTerminal = arrivalTerminal;
            this.arrivalGate = arrivalGate;
            this.priorityBoarding = priorityBoarding;
            this.carrierId = carrierId;
            this.carrierName = carrierName;
            this.carrierImage = carrierImage;
            this.operatingCarrierId = operatingCarrierId;
            this.operatingCarrierName = operatingCarrierName;
            this.operatingCarrierImage = operatingCarrierImage;
            this.flightNo = flightNo;
            this.vehicle = vehicle;
            this.amenities = null;
            this.displayPriorityBoardingInfo = displayPriorityBoardingInfo;
            this.hasAirportChange = hasAirportChange;
            this.cabinClass = cabinClass;
        }

        /**
         * Builds a new list of new Route objects through the copy constructor, so adding, removing
         * or editing legs in the result leaves the source intact. A null list yields an empty list
         * rather than null, and a null element fails inside the copy constructor when it reads
         * other.isHidden.
         */
        public static List<Route> deepCopyRoutesList(List<Route> routes) {
            if (routes == null) {
                return new ArrayList<Route>();
            }

            List<Route> routesCopy = new ArrayList<>();

            for (Route r : routes) {
                routesCopy.add(new Route(r));
            }

            return routesCopy;
        }

        /**
         * Compares most fields through ObjectExtensionsKt.equals; departureGate, arrivalGate and
         * cabinClass take no part, so two legs that differ only there compare equal. Using
         * getClass() rather than instanceof keeps a subclass instance from equalling a plain
         * Route.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Route route = (Route) o;

            return ObjectExtensionsKt.equals(displayPriorityBoardingInfo, route.displayPriorityBoardingInfo)
                    && ObjectExtensionsKt.equals(hasAirportChange, route.hasAirportChange)
                    && ObjectExtensionsKt.equals(isHidden, route.isHidden)
                    && ObjectExtensionsKt.equals(guarantee, route.guarantee)
                    && ObjectExtensionsKt.equals(routeId, route.routeId)
                    && ObjectExtensionsKt.equals(routeType, route.routeType)
                    && ObjectExtensionsKt.equals(routeDuration, route.routeDuration)
                    && ObjectExtensionsKt.equals(departureTime, route.departureTime)
                    && ObjectExtensionsKt.equals(departureTimeUtc, route.departureTimeUtc)
                    && ObjectExtensionsKt.equals(departureCountry, route.departureCountry)
                    && ObjectExtensionsKt.equals(departureCity, route.departureCity)
                    && ObjectExtensionsKt.equals(departureCityText, route.departureCityText)
                    && ObjectExtensionsKt.equals(departureAirport, route.departureAirport)
                    && ObjectExtensionsKt.equals(departureTerminal, route.departureTerminal)
                    && ObjectExtensionsKt.equals(arrivalTime, route.arrivalTime)
                    && ObjectExtensionsKt.equals(arrivalTimeUtc, route.arrivalTimeUtc)
                    && ObjectExtensionsKt.equals(arrivalCountry, route.arrivalCountry)
                    && ObjectExtensionsKt.equals(arrivalCity, route.arrivalCity)
                    && ObjectExtensionsKt.equals(arrivalCityText, route.arrivalCityText)
                    && ObjectExtensionsKt.equals(arrivalAirport, route.arrivalAirport)
                    && ObjectExtensionsKt.equals(arrivalTerminal, route.arrivalTerminal)
                    && ObjectExtensionsKt.equals(priorityBoarding, route.priorityBoarding)
                    && ObjectExtensionsKt.equals(carrierId, route.carrierId)
                    && ObjectExtensionsKt.equals(carrierName, route.carrierName)
                    && ObjectExtensionsKt.equals(carrierImage, route.carrierImage)
                    && ObjectExtensionsKt.equals(operatingCarrierId, route.operatingCarrierId)
                    && ObjectExtensionsKt.equals(operatingCarrierName, route.operatingCarrierName)
                    && ObjectExtensionsKt.equals(operatingCarrierImage, route.operatingCarrierImage)
                    && ObjectExtensionsKt.equals(flightNo, route.flightNo)
                    && ObjectExtensionsKt.equals(vehicle, route.vehicle)
                    && ObjectExtensionsKt.equals(amenities, route.amenities);
        }

        /**
         * Hashes exactly the fields that equals compares, so equal Routes share a hash code; when
         * a field is added to one list, add it to the other as well.
         */
        @Override
        public int hashCode() {
            return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(isHidden, guarantee, routeId, routeType, routeDuration, departureTime, departureTimeUtc,
                    departureCountry, departureCity, departureCityText, departureAirport, departureTerminal, arrivalTime, arrivalTimeUtc,
                    arrivalCountry, arrivalCity, arrivalCityText, arrivalAirport, arrivalTerminal, priorityBoarding, carrierId, carrierName,
                    carrierImage, operatingCarrierId, operatingCarrierName, operatingCarrierImage, flightNo, vehicle, amenities,
                    displayPriorityBoardingInfo, hasAirportChange);
        }
    }

    /**
     * A stop between two consecutive legs of one direction, with its waiting time in seconds and
     * flags for guarantee, ground transfer, luggage recheck and airport change. As with Route,
     * TripInfo counts a null isHidden or luggageRecheck as false.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Transfer extends JsonObject {

        public Boolean isHidden;
        /**
         * Transfer time in seconds.
         */
        public Long transferDuration;
        public Boolean skypickerGuarantee;
        public Boolean groundTransfer;
        public Boolean luggageRecheck;
        public Boolean hasAirportChange;

        /**
         * Kind of station change at a transfer, chosen from the vehicle of the arriving leg and
         * the vehicle of the departing leg.
         */
        public enum Type {
            NORMAL,
            AIRPORT_TO_TRAIN_STATION,
            AIRPORT_TO_BUS_STATION,
            TRAIN_STATION_TO_AIRPORT,
            TRAIN_STATION_TO_BUS_STATION,
            BUS_STATION_TO_AIRPORT,
            BUS_STATION_TO_TRAIN_STATION;

            /*
             * A pair of departure and arrival vehicle to decide about mapping to corresponding
             * transfer type.
             */
            private static final Map<Pair<String, String>, Type> TRANSFERS;
            static {
                // Keys are (arriving, departing) pairs, and order matters: ("train", "bus") and
                // ("bus", "train") map to different types. Air legs are keyed by the literal
                // "aircraft", so only that exact string matches an airport side. Pairs with the
                // same vehicle on both sides have no entry and fall back to NORMAL.
                Map<Pair<String, String>, Type> transfers = new HashMap<>();
                transfers.put(new Pair<>("aircraft", Route.ROUTE_TYPE_TRAIN), AIRPORT_TO_TRAIN_STATION);
                transfers.put(new Pair<>("aircraft", Route.ROUTE_TYPE_BUS), AIRPORT_TO_BUS_STATION);
                transfers.put(new Pair<>(Route.ROUTE_TYPE_TRAIN, "aircraft"), TRAIN_STATION_TO_AIRPORT);
                transfers.put(new Pair<>(Route.ROUTE_TYPE_TRAIN, Route.ROUTE_TYPE_BUS), TRAIN_STATION_TO_BUS_STATION);
                transfers.put(new Pair<>(Route.ROUTE_TYPE_BUS, "aircraft"), BUS_STATION_TO_AIRPORT);
                transfers.put(new Pair<>(Route.ROUTE_TYPE_BUS, Route.ROUTE_TYPE_TRAIN), BUS_STATION_TO_TRAIN_STATION);
                // Wrapped as unmodifiable so the shared static table cannot be changed after class
                // initialisation.
                TRANSFERS = Collections.unmodifiableMap(transfers);
            }

            /*
             * Decides a transfer type for combination of vehicles, if vehicles do not take part in
             * specific transfer, returns normal.
             */
            public static Type forCombination(String lastArrivingVehicle, String nextDepartingVehicle) {
                // Transfer type with given combination exists, returns it, overwise returns normal transfer.
                Type type = TRANSFERS.get(new Pair<>(lastArrivingVehicle, nextDepartingVehicle));
                // Example: ("aircraft", "train") finds AIRPORT_TO_TRAIN_STATION, while ("bus",
                // "bus") or a null argument finds no key and yields NORMAL, so this method never
                // returns null.
                return type == null ? NORMAL : type;
            }
        }

        /**
         * Null after the no-arg constructor; the six-argument constructor sets it to NORMAL.
         */
        public Type type;

        public Transfer() {
        }

        /**
         * Delegates to the full constructor with Type.NORMAL, for callers that do not classify the
         * station change.
         */
        public Transfer(Boolean isHidden, Long transferDuration, Boolean skypickerGuarantee,
                        Boolean groundTransfer, Boolean luggageRecheck, Boolean hasAirportChange) {
            this(isHidden, transferDuration, skypickerGuarantee, groundTransfer, luggageRecheck, hasAirportChange, Type.NORMAL);
        }

        public Transfer(Boolean isHidden, Long transferDuration, Boolean skypickerGuarantee,
                        Boolean groundTransfer, Boolean luggageRecheck, Boolean hasAirportChange, Type type) {
            this.isHidden = isHidden;
            this.transferDuration = transferDuration;
            this.skypickerGuarantee = skypickerGuarantee;
            this.groundTransfer = groundTransfer;
            this.luggageRecheck = luggageRecheck;
            this.hasAirportChange = hasAirportChange;
            this.type = type;
        }

        /**
         * Field-by-field copy used by deepCopyTransfersList. Every field is a boxed value or an
         * enum constant, both immutable, so the copy shares no mutable state with its source.
         */
        public Transfer(Transfer other) {
            isHidden = other.isHidden;
            transferDuration = other.transferDuration;
            skypickerGuarantee = other.skypickerGuarantee;
            groundTransfer = other.groundTransfer;
            luggageRecheck = other.luggageRecheck;
            hasAirportChange = other.hasAirportChange;
            type = other.type;
        }

        /**
         * Works like deepCopyRoutesList: a null list becomes an empty list, and each element is
         * rebuilt with the copy constructor.
         */
        public static List<Transfer> deepCopyTransfersList(List<Transfer> transfers) {
            if (transfers == null) {
                return new ArrayList<Transfer>();
            }

            List<Transfer> transfersCopy = new ArrayList<>();

            for (Transfer t : transfers) {
                transfersCopy.add(new Transfer(t));
            }

            return transfersCopy;
        }

        /**
         * Compares all seven fields, type included, so two transfers that differ only in type are
         * not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Transfer transfer = (Transfer) o;

            return ObjectExtensionsKt.equals(isHidden, transfer.isHidden)
                    && ObjectExtensionsKt.equals(transferDuration, transfer.transferDuration)
                    && ObjectExtensionsKt.equals(skypickerGuarantee, transfer.skypickerGuarantee)
                    && ObjectExtensionsKt.equals(groundTransfer, transfer.groundTransfer)
                    && ObjectExtensionsKt.equals(luggageRecheck, transfer.luggageRecheck)
                    && ObjectExtensionsKt.equals(hasAirportChange, transfer.hasAirportChange)
                    && ObjectExtensionsKt.equals(type, transfer.type);
        }

        /**
         * Uses the same seven fields as equals, which keeps hashing and equality consistent.
         */
        @Override
        public int hashCode() {
            return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(isHidden, transferDuration, skypickerGuarantee, groundTransfer, luggageRecheck, hasAirportChange,
                    type);
        }
    }

    /**
     * Legs in travel order; the getters take index 0 as the departure leg and the last index as
     * the final arrival. The lists start empty but are public and can be reassigned. Several
     * methods null-check them, while countJourneySegments and the hidden-route checks need them to
     * be non-null.
     */
    public List<Route> outboundRoutes = new ArrayList<>();
    public List<Transfer> outboundTransfers = new ArrayList<>();
    public List<Route> inboundRoutes = new ArrayList<>();
    public List<Transfer> inboundTransfers = new ArrayList<>();

    /**
     * Color and icon values are stored, copied and compared here but never interpreted by this
     * class.
     */
    public Integer outboundFromColor;
    public Integer outboundFromIcon;
    public Integer outboundToColor;
    public Integer outboundToIcon;

    /**
     * Total outbound time in seconds. removeHiddenRoutesAndTransfers subtracts from it, so it must
     * be non-null whenever a hidden outbound leg or transfer exists.
     */
    public Long outboundDuration; // in seconds
    /**
     * outboundIsCompletelyHidden compares this with 0 to decide that the outbound direction has no
     * visible part.
     */
    public Long outboundDurationWithoutHidden; // in seconds

    public Integer inboundFromColor;
    public Integer inboundFromIcon;
    public Integer inboundToColor;
    public Integer inboundToIcon;

    public Long inboundDuration; // in seconds
    public Long inboundDurationWithoutHidden; // in seconds


    /**
     * Set by getEmptyInstance and carried over by the copy constructor, but left out of equals and
     * hashCode.
     */
    public boolean isEmpty;

    public TripInfo() {
    }

    /**
     * Copies scalar fields directly and rebuilds the four lists through deepCopyRoutesList and
     * deepCopyTransfersList, so a null list in the source becomes an empty list in the copy.
     */
    public TripInfo(TripInfo other) {
        outboundFromColor = other.outboundFromColor;
        outboundFromIcon = other.outboundFromIcon;
        outboundToColor = other.outboundToColor;
        outboundToIcon = other.outboundToIcon;
        outboundDuration = other.outboundDuration;
        outboundDurationWithoutHidden = other.outboundDurationWithoutHidden;
        outboundRoutes = Route.deepCopyRoutesList(other.outboundRoutes);
        outboundTransfers = Transfer.deepCopyTransfersList(other.outboundTransfers);
        inboundFromColor = other.inboundFromColor;
        inboundFromIcon = other.inboundFromIcon;
        inboundToColor = other.inboundToColor;
        inboundToIcon = other.inboundToIcon;
        inboundDuration = other.inboundDuration;
        inboundDurationWithoutHidden = other.inboundDurationWithoutHidden;
        inboundRoutes = Route.deepCopyRoutesList(other.inboundRoutes);
        inboundTransfers = Transfer.deepCopyTransfersList(other.inboundTransfers);
        isEmpty = other.isEmpty;
    }

    /**
     * A trip counts as a return trip exactly when it has at least one inbound leg; a null inbound
     * list counts as one-way.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean isReturnTrip() {
        if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Arrival time in seconds of the very last leg: the last inbound leg if there is one, else the
     * last outbound leg, else null. Example: an outbound arrival at 5000 and inbound legs arriving
     * at 9000 and then 12000 give 12000.
     */
    public Long getLastTime() {
        if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
            return inboundRoutes.get(inboundRoutes.size() - 1).arrivalTime;
        } else if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            return outboundRoutes.get(outboundRoutes.size() - 1).arrivalTime;
        }
        return null;
    }

    /**
     * Departure time of the first inbound leg, or null for a one-way trip; the isReturnTrip check
     * guards the get(0) call.
     */
    public Long getReturnDepartureTime() {
        Long returnDepartureTime = null;
        if (isReturnTrip()) {
            returnDepartureTime = inboundRoutes.get(0).departureTime;
        }
        return returnDepartureTime;
    }

    /**
     * Arrival time of the first inbound leg rather than the last one, or null for a one-way trip.
     */
    public Long getReturnArrivalTime() {
        Long returnArrivalTime = null;
        if (isReturnTrip()) {
            returnArrivalTime = inboundRoutes.get(0).arrivalTime;
        }
        return returnArrivalTime;
    }

    /**
     * Distinct countries in order of first appearance: outbound legs before inbound legs, and
     * within each leg the departure before the arrival. Values rejected by isNullOrEmpty are
     * skipped. Example: outbound A→B and B→C with inbound C→A give [A, B, C].
     */
    public List<String> getCountriesInTrip() {
        List<String> countries = new ArrayList<>();
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            String departureCountry;
            String arrivalCountry;
            for (Route route : outboundRoutes) {
                departureCountry = route.departureCountry;
                arrivalCountry = route.arrivalCountry;
                if (!StringExtensionsKt.isNullOrEmpty(departureCountry) && !countries.contains(departureCountry)) {
                    countries.add(departureCountry);
                }
                if (!StringExtensionsKt.isNullOrEmpty(arrivalCountry) && !countries.contains(arrivalCountry)) {
                    countries.add(arrivalCountry);
                }
            }
        }
        if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
            String departureCountry;
            String arrivalCountry;
            for (Route route : inboundRoutes) {
                departureCountry = route.departureCountry;
                arrivalCountry = route.arrivalCountry;
                if (!StringExtensionsKt.isNullOrEmpty(departureCountry) && !countries.contains(departureCountry)) {
                    countries.add(departureCountry);
                }
                if (!StringExtensionsKt.isNullOrEmpty(arrivalCountry) && !countries.contains(arrivalCountry)) {
                    countries.add(arrivalCountry);
                }
            }
        }
        return countries;
    }

    /**
     * Returns true at the first code in the list that hasIata matches; an empty list gives false,
     * and a null list throws when iterated.
     */
    public boolean hasAtLeastOneIataCode(List<String> iataCodeList) {
        boolean isNIC = false;
        for (String nic : iataCodeList) {
            isNIC = hasIata(nic);
            if (isNIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the code case-insensitively against carrierId on every leg in both directions;
     * operatingCarrierId is not checked. Example: "ab" matches a leg whose carrierId is "AB". A
     * code rejected by isNullOrEmpty returns false without any scan.
     */
    public boolean hasIata(String iataCode) {
        if (!StringExtensionsKt.isNullOrEmpty(iataCode)) {
            if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
                for (Route outR : outboundRoutes) {
                    if (iataCode.equalsIgnoreCase(outR.carrierId)) {
                        return true;
                    }
                }
            }
            if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
                for (Route inboR : inboundRoutes) {
                    if (iataCode.equalsIgnoreCase(inboR.carrierId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any transfer has luggageRecheck set to true. Outbound transfers are scanned only
     * if outbound legs exist, and inbound transfers only if inbound legs exist, so
     * inboundTransfers must be non-null whenever inbound legs exist.
     */
    public boolean hasBagRechecks() {
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            if (outboundTransfers != null && !outboundTransfers.isEmpty()) {
                for (Transfer outT : outboundTransfers) {
                    if (outT.luggageRecheck != null && outT.luggageRecheck) {
                        return true;
                    }
                }
            }
        }
        if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
            for (Transfer inboT : inboundTransfers) {
                if (inboT.luggageRecheck != null && inboT.luggageRecheck) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops at the first leg whose isHidden is true; outboundRoutes must be non-null.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean outboundContainsHiddenRoutes() {
        for (Route outboundRoute : outboundRoutes) {
            if (outboundRoute.isHidden != null && outboundRoute.isHidden) {
                return true;
            }
        }

        return false;
    }

    /**
     * Because && short-circuits, outboundDurationWithoutHidden is unboxed only when a hidden leg
     * exists, and it must be non-null then; a value of zero marks the whole direction as hidden.
     */
    public boolean outboundIsCompletelyHidden() {
        return outboundContainsHiddenRoutes() && outboundDurationWithoutHidden == 0;
    }

    /**
     * Inbound counterpart of outboundContainsHiddenRoutes; a one-way trip with an empty inbound
     * list returns false.
     */
    public boolean inboundContainsHiddenRoutes() {
        for (Route inboundRoute : inboundRoutes) {
            if (inboundRoute.isHidden != null && inboundRoute.isHidden) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same rule as outboundIsCompletelyHidden, applied to inboundDurationWithoutHidden.
     */
    public boolean inboundIsCompletelyHidden() {
        return inboundContainsHiddenRoutes() && inboundDurationWithoutHidden == 0;
    }

    /**
     * Short-circuits, so the inbound list is read only when no outbound leg is hidden.
     */
    public boolean containsHiddenRoutes() {
        return outboundContainsHiddenRoutes() || inboundContainsHiddenRoutes();
    }

    /**
     * Removes hidden legs and transfers in place and subtracts each removed item's seconds from
     * its direction's total. Example: an outboundDuration of 10800 with a hidden 3600-second leg
     * and a hidden 1800-second transfer ends at 5400. Removal goes through Iterator.remove,
     * because removing from a list inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    public void removeHiddenRoutesAndTransfers() {
        Iterator<Route> outboundRouteIterator = outboundRoutes.iterator();
        Route outboundRoute;
        while (outboundRouteIterator.hasNext()) {
            outboundRoute = outboundRouteIterator.next();
            if ((outboundRoute.isHidden != null) && outboundRoute.isHidden) {
                // Unboxing: outboundDuration and the leg's routeDuration must both be non-null for
                // any hidden leg, or this line throws.
                outboundDuration -= outboundRoute.routeDuration;
                outboundRouteIterator.remove();
            }
        }

        Iterator<Route> inboundRouteIterator = inboundRoutes.iterator();
        Route inboundRoute;
        while (inboundRouteIterator.hasNext()) {
            inboundRoute = inboundRouteIterator.next();
            if ((inboundRoute.isHidden != null) && inboundRoute.isHidden) {
                inboundDuration -= inboundRoute.routeDuration;
                inboundRouteIterator.remove();
            }
        }

        // Transfers are filtered after legs. The order does not change the result, because each
        // pass filters only its own list and subtracts from the same running total.
        Iterator<Transfer> outboundTransferIterator = outboundTransfers.iterator();
        Transfer outboundTransfer;
        while (outboundTransferIterator.hasNext()) {
            outboundTransfer = outboundTransferIterator.next();
            if ((outboundTransfer.isHidden != null) && outboundTransfer.isHidden) {
                outboundDuration -= outboundTransfer.transferDuration;
                outboundTransferIterator.remove();
            }
        }

        Iterator<Transfer> inboundTransferIterator = inboundTransfers.iterator();
        Transfer inboundTransfer;
        while (inboundTransferIterator.hasNext()) {
            inboundTransfer = inboundTransferIterator.next();
            if ((inboundTransfer.isHidden != null) && inboundTransfer.isHidden) {
                inboundDuration -= inboundTransfer.transferDuration;
                inboundTransferIterator.remove();
            }
        }
    }

    /**
     * Records which of plane, train and bus occur across a trip; vehicleCount is how many of the
     * three appear, from 1 to 3.
     */
    public enum VehicleCombinationType {
        PLANE_ONLY(1, true, false, false), TRAIN_ONLY(1, false, true, false),
        BUS_ONLY(1, false, false, true), PLANE_TRAIN(2, true, true, false),
        PLANE_BUS(2, true, false, true), TRAIN_BUS(2, false, true, true),
        ALL(3, true, true, true);

        private static final Map<Triple<Boolean, Boolean, Boolean>, VehicleCombinationType> COMBINATIONS;

        static {
            // Every one of the eight true/false triples has an entry, so forCombination never
            // returns null.
            Map<Triple<Boolean, Boolean, Boolean>, VehicleCombinationType> combinations = new HashMap<>();
            combinations.put(new Triple<>(true, false, false), PLANE_ONLY);
            combinations.put(new Triple<>(false, true, false), TRAIN_ONLY);
            combinations.put(new Triple<>(false, false, true), BUS_ONLY);
            combinations.put(new Triple<>(true, true, false), PLANE_TRAIN);
            combinations.put(new Triple<>(true, false, true), PLANE_BUS);
            combinations.put(new Triple<>(false, true, true), TRAIN_BUS);
            combinations.put(new Triple<>(true, true, true), ALL);
            // if there were no vehicles in route, we treat it like it was only plane flight
            combinations.put(new Triple<>(false, false, false), PLANE_ONLY);
            COMBINATIONS = Collections.unmodifiableMap(combinations);
        }

        public final int vehicleCount;

        public final boolean hasPlane;

        public final boolean hasTrain;

        public final boolean hasBus;

        VehicleCombinationType(int vehicleCount, boolean hasPlane, boolean hasTrain, boolean hasBus) {
            this.vehicleCount = vehicleCount;
            this.hasPlane = hasPlane;
            this.hasTrain = hasTrain;
            this.hasBus = hasBus;
        }

        /**
         * Takes its arguments in (plane, train, bus) order. Example: (true, false, true) gives
         * PLANE_BUS, whose vehicleCount is 2.
         */
        public static VehicleCombinationType forCombination(boolean hasPlane, boolean hasTrain, boolean hasBus) {
            return COMBINATIONS.get(new Triple<>(hasPlane, hasTrain, hasBus));
        }
    }

    /**
     * Sets one flag for each recognised routeType. Sedan, private van, taxi and null types set
     * nothing, so a trip made only of such legs resolves to PLANE_ONLY through the all-false
     * entry.
     */
    private VehicleCombinationType getVehicleCombinationType(List<Route> routes) {
        boolean hasPlane = false;
        boolean hasTrain = false;
        boolean hasBus = false;

        for (Route route : routes) {
            hasPlane |= Route.ROUTE_TYPE_PLANE.equals(route.routeType);
            hasTrain |= Route.ROUTE_TYPE_TRAIN.equals(route.routeType);
            hasBus |= Route.ROUTE_TYPE_BUS.equals(route.routeType);
        }

        return VehicleCombinationType.forCombination(hasPlane, hasTrain, hasBus);
    }

    /**
     * Merges outbound and inbound legs into one list so the mix covers the whole trip; a null list
     * adds nothing.
     */
    public VehicleCombinationType getVehicleCombinationType() {
        List<Route> routes = new ArrayList<>();
        if (outboundRoutes != null) {
            routes.addAll(outboundRoutes);
        }
        if (inboundRoutes != null) {
            routes.addAll(inboundRoutes);
        }
        return getVehicleCombinationType(routes);
    }

    /**
     * Also true for a trip with no legs, or with only unrecognised types, because both fall back
     * to PLANE_ONLY.
     */
    public boolean isPlaneOnlyTrip() {
        return getVehicleCombinationType() == VehicleCombinationType.PLANE_ONLY;
    }

    /**
     * Builds the tracking payload from the first outbound leg: its departure and arrival times,
     * converted from seconds to milliseconds, and its two airports. Return dates come from the
     * first inbound leg and stay null on one-way trips. Needs a non-empty outboundRoutes with
     * non-null times, and on return trips non-null first-inbound times. Example: a departureTime
     * of 90 becomes a Date at 90000 ms.
     */
    public TripProperties toTripProperties() {
        Date departureDate = new Date(outboundRoutes.get(0).departureTime * 1000);
        Date returnDepartureDate = isReturnTrip() ? new Date(getReturnDepartureTime() * 1000) : null;
        Date arrivalDate = new Date(outboundRoutes.get(0).arrivalTime * 1000);
        Date returnArrivalDate = isReturnTrip() ? new Date(getReturnArrivalTime() * 1000) : null;

        String departureAirport = outboundRoutes.get(0).departureAirport;
        String arrivalAirport = outboundRoutes.get(0).arrivalAirport;

        return new TripProperties(departureDate, returnDepartureDate, arrivalDate, returnArrivalDate, departureAirport, arrivalAirport);
    }

    /**
     * Reads the UTC departure of the first outbound leg; this throws if the list is empty or if
     * the value is null, since it is unboxed into a long.
     */
    public long getDepartureUtcTimeInMilliseconds() {
        long seconds = outboundRoutes.get(0).departureTimeUtc;
        // convert seconds to milliseconds
        return seconds * 1000;
    }

    /**
     * Local departure time of the first outbound leg in seconds, or null when there is no outbound
     * leg.
     */
    public Long getDepartureTime() {
        Long departureTime = null;
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            departureTime = outboundRoutes.get(0).departureTime;
        }
        return departureTime;
    }

    /**
     * City of the last outbound leg's arrival. It returns an empty string rather than null when
     * there are no outbound legs, but it returns null if that leg's field is null.
     */
    public String getDestinationCityCode() {
        String destinationCityCode = "";
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            destinationCityCode = outboundRoutes.get(outboundRoutes.size() - 1).arrivalCity;
        }
        return destinationCityCode;
    }

    /**
     * Arrival time in seconds of the last outbound leg, which is the arrival at the outbound
     * destination before any return.
     */
    public Long getDestinationArrivalTime() {
        Long destinationArrivalTime = null;
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            destinationArrivalTime = outboundRoutes.get(outboundRoutes.size() - 1).arrivalTime;
        }
        return destinationArrivalTime;
    }

    /**
     * Departure time of the first inbound leg, the same value as getReturnDepartureTime, but
     * guarded by its own null and empty check.
     */
    public Long getDestinationDepartureTime() {
        Long destinationDepartureTime = null;
        if (inboundRoutes != null && !inboundRoutes.isEmpty()) {
            destinationDepartureTime = inboundRoutes.get(0).departureTime;
        }
        return destinationDepartureTime;
    }

    /**
     * Counts legs in both directions, including hidden legs unless removeHiddenRoutesAndTransfers
     * ran first; both lists must be non-null.
     */
    public int countJourneySegments() {
        int totalCount = 0;

        totalCount += outboundRoutes.size();
        totalCount += inboundRoutes.size();

        return totalCount;
    }

    /**
     * Joins the first outbound departure airport and the last outbound arrival airport, and a part
     * rejected by isNullOrEmpty adds nothing. Example: "AAA" and "BBB" give "AAABBB", and with no
     * outbound legs the result is empty. Each getter is called twice.
     */
    public String getYouAppiItemId() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringExtensionsKt.isNullOrEmpty(getDepartureAirportCode()) ? "" : getDepartureAirportCode());
        builder.append(StringExtensionsKt.isNullOrEmpty(getFirstDestinationAirportCode()) ? "" : getFirstDestinationAirportCode());
        return builder.toString();
    }

    public String getDepartureAirportCode() {
        String departureAirportCode = null;
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            departureAirportCode = outboundRoutes.get(0).departureAirport;
        }
        return departureAirportCode;
    }

    /**
     * Arrival airport of the last outbound leg, where the outbound direction ends; null when there
     * are no outbound legs.
     */
    public String getFirstDestinationAirportCode() {
        String firstDestinationAirportCode = null;
        if (outboundRoutes != null && !outboundRoutes.isEmpty()) {
            firstDestinationAirportCode = outboundRoutes.get(outboundRoutes.size() - 1).arrivalAirport;
        }
        return firstDestinationAirportCode;
    }

    /**
     * Compares all sixteen data fields, the four lists included, through
     * ObjectExtensionsKt.equals; isEmpty takes no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripInfo tripInfo = (TripInfo) o;

        return ObjectExtensionsKt.equals(outboundFromColor, tripInfo.outboundFromColor)
                && ObjectExtensionsKt.equals(outboundFromIcon, tripInfo.outboundFromIcon)
                && ObjectExtensionsKt.equals(outboundToColor, tripInfo.outboundToColor)
                && ObjectExtensionsKt.equals(outboundToIcon, tripInfo.outboundToIcon)
                && ObjectExtensionsKt.equals(outboundDuration, tripInfo.outboundDuration)
                && ObjectExtensionsKt.equals(outboundDurationWithoutHidden, tripInfo.outboundDurationWithoutHidden)
                && ObjectExtensionsKt.equals(outboundRoutes, tripInfo.outboundRoutes)
                && ObjectExtensionsKt.equals(outboundTransfers, tripInfo.outboundTransfers)
                && ObjectExtensionsKt.equals(inboundFromColor, tripInfo.inboundFromColor)
                && ObjectExtensionsKt.equals(inboundFromIcon, tripInfo.inboundFromIcon)
                && ObjectExtensionsKt.equals(inboundToColor, tripInfo.inboundToColor)
                && ObjectExtensionsKt.equals(inboundToIcon, tripInfo.inboundToIcon)
                && ObjectExtensionsKt.equals(inboundDuration, tripInfo.inboundDuration)
                && ObjectExtensionsKt.equals(inboundDurationWithoutHidden, tripInfo.inboundDurationWithoutHidden)
                && ObjectExtensionsKt.equals(inboundRoutes, tripInfo.inboundRoutes)
                && ObjectExtensionsKt.equals(inboundTransfers, tripInfo.inboundTransfers);
    }

    /**
     * Hashes the same sixteen fields that equals compares, keeping equal trips on equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(outboundFromColor, outboundFromIcon, outboundToColor, outboundToIcon, outboundDuration,
                outboundDurationWithoutHidden, outboundRoutes, outboundTransfers, inboundFromColor, inboundFromIcon, inboundToColor,
                inboundToIcon, inboundDuration, inboundDurationWithoutHidden, inboundRoutes, inboundTransfers);
    }
}
