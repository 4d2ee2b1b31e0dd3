/*
 * Turns one itinerary, given either as a FlightsData search result or as CheckFlightsResponse
 * flight and transfer arrays, into a TripInfo of outbound and inbound routes with the transfers
 * between them. Each constructor stores its raw input, runs the matching build path, and only
 * afterwards re-applies the priority-boarding flags over the finished route lists. Both paths keep
 * the rule that transfer i sits between route i and route i+1: they split legs by their return
 * flag, insert ground vehicle legs into the gaps those legs fill, then recompute each gap's
 * duration and the per-direction totals with and without hidden items. Equality rests on the
 * compound id, the trip and the priority list, not on the raw input or the airport-change flag.
 */
package com.evtevia.skypicker.model.common;

import com.draviria.android.booking.model.bookflight.TripInfo;
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;
import com.draviria.android.utils.ImageUtilsKt;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.evtevia.skypicker.cache.AirlinesCache;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.realm.RAirline;
import com.evtevia.skypicker.realm.RPlace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The raw input is kept next to the derived tripInfo, but the setters for flightsData,
 * checkFlights and checkTransfers only assign the field and never rebuild tripInfo, so changing
 * them after construction leaves tripInfo describing the data the object was built from.
 */
public class SingleFlight extends JsonObject {

    /**
     * Set only by the FlightsData constructor, the copy constructor or its setter; it stays null
     * for objects built from check-flights arrays.
     */
    private FlightsData flightsData;
    /**
     * Route ids whose routes get the display priority-boarding flag; null means the constructors
     * skip the flagging pass entirely.
     */
    private List<String> routesWithPriorityBoarding;

    /**
     * These two arrays are only read by createFromCheckFlights and composeId; vehicle transfers
     * refer to flights by their position in checkFlights, so the array order matters.
     */
    private CheckFlightsResponse.Flight[] checkFlights;
    private CheckFlightsResponse.Transfer[] checkTransfers;

    /**
     * Comes from the FlightsData id, falling back to its meta id, or from composeId on the
     * check-flights path; it stays null when that path is skipped because an array is null.
     */
    private String compoundId;
    /**
     * True if some route departs from a different place than the previous route arrived at
     */
    private boolean hasAirportChange;

    /**
     * Stays null when the FlightsData is null or has no routes, or when either check-flights array
     * is null; the route accessors below read it without a null check, so they need a built trip.
     */
    private TripInfo tripInfo;

    /**
     * A null list gives a new empty list instead of null; each element goes through the copy
     * constructor, so the copies share no FlightsData or TripInfo with the originals.
     */
    public static List<SingleFlight> deepCopySingleFlightList(List<SingleFlight> flights) {
        if (flights == null) {
            return new ArrayList<>();
        }

        List<SingleFlight> copy = new ArrayList<>();
        for (SingleFlight flight : flights) {
            copy.add(new SingleFlight(flight));
        }

        return copy;
    }

    /**
     * Passes a null priority list, so the flagging pass after the build is skipped.
     */
    public SingleFlight(PlacesCache placesCache, CheckFlightsResponse.Flight[] data, CheckFlightsResponse.Transfer[] transfers) {
        this(placesCache, data, transfers, null);
    }

    /**
     * Both fields are set before the build because createRoutes reads routesWithPriorityBoarding
     * for each route's own flag; the later pass then covers every route in tripInfo, including the
     * vehicle legs that manageVehicleTransfers adds and createRoutes never saw.
     */
    public SingleFlight(final PlacesCache placesCache, AirlinesCache airlinesCache, final FlightsData data, List<String> routesWithPriorityBoarding) {
        flightsData = data;
        this.routesWithPriorityBoarding = routesWithPriorityBoarding;
        createFromFlightsData(placesCache, airlinesCache);
        if (routesWithPriorityBoarding != null) {
            setPriorityBoardingInfoToRoutes(routesWithPriorityBoarding);
        }
    }

    /**
     * createFromCheckFlights does not touch the display priority-boarding flag, so on this path
     * the pass after the build is the only place it is set.
     */
    public SingleFlight(final PlacesCache placesCache, CheckFlightsResponse.Flight[] data, CheckFlightsResponse.Transfer[] transfers, List<String> routesWithPriorityBoarding) {
        checkFlights = data;
        checkTransfers = transfers;
        this.routesWithPriorityBoarding = routesWithPriorityBoarding;

        createFromCheckFlights(placesCache);
        if (routesWithPriorityBoarding != null) {
            setPriorityBoardingInfoToRoutes(routesWithPriorityBoarding);
        }
    }

    /**
     * FlightsData and TripInfo go through their own copy constructors, while Arrays.copyOf copies
     * only the array references, so the copy shares the Flight and Transfer elements and the
     * routesWithPriorityBoarding list with the source.
     */
    public SingleFlight(final SingleFlight object) {
        flightsData = object.flightsData != null ? new FlightsData(object.flightsData) : null;
        checkFlights = object.checkFlights != null ? Arrays.copyOf(object.checkFlights, object.checkFlights.length) : null;
        checkTransfers = object.checkTransfers != null ? Arrays.copyOf(object.checkTransfers, object.checkTransfers.length) : null;
        compoundId = object.compoundId;
        hasAirportChange = object.hasAirportChange;
        tripInfo = object.tripInfo != null ? new TripInfo(object.tripInfo) : null;
        routesWithPriorityBoarding = object.routesWithPriorityBoarding;
    }

    public FlightsData getFlightsData() {
        return flightsData;
    }

    public void setFlightsData(final FlightsData data) {
        flightsData = data;
    }

    public CheckFlightsResponse.Flight[] getCheckFlights() {
        return checkFlights;
    }

    public void setCheckFlights(final CheckFlightsResponse.Flight[] data) {
        checkFlights = data;
    }

    public CheckFlightsResponse.Transfer[] getCheckTransfers() {
        return checkTransfers;
    }

    public void setCheckTransfers(final CheckFlightsResponse.Transfer[] data) {
        checkTransfers = data;
    }

    public String getCompoundId() {
        return compoundId;
    }

    public TripInfo getTripInfo() {
        return tripInfo;
    }

    public void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    public boolean hasAirportChange() {
        return hasAirportChange;
    }

    public void setAirportChange(boolean hasAirportChange) {
        this.hasAirportChange = hasAirportChange;
    }

    public void removeHiddenRoutesAndTransfers() {
        tripInfo.removeHiddenRoutesAndTransfers();
    }

    /**
     * Overwrites the flag on every outbound route, and on inbound routes only when tripInfo
     * reports a return trip, so a route missing from routeIds is set to false even if it was true
     * before.
     */
    public void setPriorityBoardingInfoToRoutes(List<String> routeIds) {
        setPriorityBoardingInfoToRoutes(tripInfo.outboundRoutes, routeIds);
        if (tripInfo.isReturnTrip()) {
            setPriorityBoardingInfoToRoutes(tripInfo.inboundRoutes, routeIds);
        }
    }

    /**
     * Takes the city the last outbound route arrives in; an empty outbound list makes get(-1)
     * throw IndexOutOfBoundsException.
     */
    public String getArrivalCityId() {
        List<TripInfo.Route> outboundRoutes = getTripInfo().outboundRoutes;
        return outboundRoutes.get(outboundRoutes.size() - 1).arrivalCity;
    }

    /**
     * Reads the first outbound route, so an empty outbound list throws IndexOutOfBoundsException.
     */
    public String getDepartureAirport() {
        return getTripInfo().outboundRoutes.get(0).departureAirport;
    }
    public String getArrivalAirport() {
        List<TripInfo.Route> outboundRoutes = getTripInfo().outboundRoutes;
        return outboundRoutes.get(outboundRoutes.size() - 1).arrivalAirport;
    }

    /**
     * True only for a plane-only trip whose first inbound route lands at the airport the trip
     * started from. For example, outbound A to B and inbound B to A gives true, while an inbound B
     * to C to A gives false, because its first route lands at C.
     */
    public boolean isDirectReturnFlights() {
        return getTripInfo().isPlaneOnlyTrip() && getTripInfo().inboundRoutes != null && !getTripInfo().inboundRoutes.isEmpty()
                && StringExtensionsKt.equals(getDepartureAirport(), getTripInfo().inboundRoutes.get(0).arrivalAirport);
    }

    /**
     * Only routesWithPriorityBoarding, compoundId and tripInfo are compared, so two objects built
     * from different raw arrays but with equal trips are equal; hashCode uses the same three
     * fields to stay consistent with this.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final SingleFlight object = (SingleFlight) obj;

        return ObjectExtensionsKt.equals(routesWithPriorityBoarding, object.routesWithPriorityBoarding)
                && ObjectExtensionsKt.equals(compoundId, object.compoundId)
                && ObjectExtensionsKt.equals(tripInfo, object.tripInfo);
    }

    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(routesWithPriorityBoarding,
                                                  compoundId,
                                                  tripInfo);
    }

    /**
     * Gives a JSON-like text, but tripInfo and the list are added through their own toString, and
     * a null compoundId is written inside quotes as "null".
     */
    @Override
    public String toString() {
        return "SingleFlight {" +
                "\"compoundId\":\"" + compoundId + '\"' +
                ",\"tripInfo\":" + tripInfo +
                ",\"hasAirportChange\":" + hasAirportChange +
                ",\"routesWithPriorityBoarding\":" + routesWithPriorityBoarding +
                '}';
    }

    /**
     * Sets the flag on every route in the list, true when its routeId is in priorityBoardingList
     * and false otherwise.
     */
    private void setPriorityBoardingInfoToRoutes(List<TripInfo.Route> routes, List<String> priorityBoardingList) {
        for (TripInfo.Route route : routes) {
            route.displayPriorityBoardingInfo = priorityBoardingList.contains(route.routeId);
        }
    }

    /**
     * Order matters: createRoutes and createTransfers build parallel lists, manageVehicleTransfers
     * inserts vehicle legs into them, storeRoutesAndTransfers hands them to tripInfo,
     * correctVehicleTransfers recomputes gaps that the insertions split, and correctDurations sums
     * what tripInfo then holds. The raw FlightsRoute lists stay unchanged throughout, so vehicle
     * matching keeps using the original flight positions.
     */
    private void createFromFlightsData(final PlacesCache placesCache, AirlinesCache airlinesCache) {
        if (flightsData == null) {
            return;
        }

        // The fallback runs only when the id is null; an empty id is kept, whereas createRoutes
        // also falls back on an empty route id.
        compoundId = flightsData.getId();
        if (compoundId == null) {
            compoundId = flightsData.getMetaId();
        }

        final FlightsRoute[] flightRoutes = flightsData.getRoute();
        // With no routes, tripInfo stays null even though compoundId was already set.
        if (flightRoutes != null && flightRoutes.length > 0) {
            final List<FlightsRoute> outboundRoutes = new ArrayList<>();
            final List<FlightsRoute> inboundRoutes = new ArrayList<>();

            for (FlightsRoute flightRoute : flightRoutes) {
                // isReturn() of 0 marks an outbound leg and any other value an inbound one; each
                // list keeps the array order.
                if (flightRoute.isReturn() == 0) {
                    outboundRoutes.add(flightRoute);
                } else {
                    inboundRoutes.add(flightRoute);
                }
            }

            tripInfo = new TripInfo();
            List<TripInfo.Route> outboundRoutesFinal = createRoutes(placesCache, airlinesCache, outboundRoutes);
            List<TripInfo.Route> inboundRoutesFinal = createRoutes(placesCache, airlinesCache, inboundRoutes);
            List<TripInfo.Transfer> outboundTransfers = createTransfers(outboundRoutes);
            List<TripInfo.Transfer> inboundTransfers = createTransfers(inboundRoutes);
            manageVehicleTransfers(placesCache, outboundRoutes, inboundRoutes, outboundRoutesFinal, inboundRoutesFinal, outboundTransfers, inboundTransfers);
            storeRoutesAndTransfers(outboundRoutesFinal, inboundRoutesFinal, outboundTransfers, inboundTransfers);
            correctVehicleTransfers(outboundRoutesFinal, inboundRoutesFinal, outboundTransfers, inboundTransfers);
            correctDurations();
        }
    }

    /**
     * Builds one Route per leg and also ORs each leg's airport change into the shared
     * hasAirportChange field. debugRoute holds the previous leg in this list only, so the first
     * leg of each direction never counts as an airport change.
     */
    private List<TripInfo.Route> createRoutes(PlacesCache placesCache, AirlinesCache airlinesCache,  List<FlightsRoute> flightRoutes) {
        List<TripInfo.Route> routes = new LinkedList<>();
        FlightsRoute debugRoute = null;
        for (FlightsRoute flightRoute : flightRoutes) {
            String id = StringExtensionsKt.isNullOrEmpty(flightRoute.getId()) ? flightRoute.getMetaId() :
                        flightRoute.getId();

            // The departure city starts as the departure airport code and is swapped for the
            // cached place's city id when the place is known, while the arrival city starts from
            // getCityTo.
            String departureCity = flightRoute.getFlyFrom();
            String departureAirport = flightRoute.getFlyFrom();
            String departureTerminal = flightRoute.getDepartureTerminal();
            String departureGate = flightRoute.getDepartureGate();
            String arrivalCity = flightRoute.getCityTo();
            String arrivalAirport = flightRoute.getFlyTo();
            String arrivalTerminal = flightRoute.getArrivalTerminal();
            String arrivalGate = flightRoute.getArrivalGate();
            // Places are looked up by airport code; for train and bus legs a known place also
            // replaces the terminal with its normalized name and clears the gate.
            final RPlace place1 = placesCache.getPlaceById(departureAirport);
            final RPlace place2 = placesCache.getPlaceById(arrivalAirport);
            if (place1 != null) {
                departureCity = place1.getCityId();
                if (flightRoute.isTrainOrBusConnection()) {
                    departureTerminal = place1.getNormalizedName();
                    departureGate = null;
                }
            }
            if (place2 != null) {
                arrivalCity = place2.getCityId();
                if (flightRoute.isTrainOrBusConnection()) {
                    arrivalTerminal = place2.getNormalizedName();
                    arrivalGate = null;
                }
            }

            // Airline names stay null when the cache does not know the id, and a null id is turned
            // into an empty string before the image URL is formatted.
            String airlineId = flightRoute.getAirline();
            RAirline airline = airlinesCache.getAirlineById(airlineId);
            String airlineName = airline != null ? airline.getName() : null;

            String operatingAirlineId = flightRoute.getOperatingAirlineIata();
            RAirline operatingAirline = airlinesCache.getAirlineById(operatingAirlineId);
            String operatingAirlineName = operatingAirline != null ? operatingAirline.getName() : null;

            // For example, a leg A to B followed by a leg C to D gives true, because B differs
            // from C.
            boolean hasChange = false;
            if (debugRoute != null) {
                hasChange = hasLocationChange(debugRoute, flightRoute);
            }
            hasAirportChange |= hasChange;

            debugRoute = flightRoute;

            TripInfo.Route route = new TripInfo.Route(
                    flightRoute.isHidden(),
                    flightRoute.getGuarantee(),
                    id,
                    flightRoute.getRouteType(),
                    flightRoute.getDuration(),
                    flightRoute.getdTime(),
                    flightRoute.getdTimeUTC(),
                    null,
                    departureCity,
                    flightRoute.getCityFrom(),
                    departureAirport,
                    departureTerminal,
                    departureGate,
                    flightRoute.getaTime(),
                    flightRoute.getaTimeUTC(),
                    null,
                    arrivalCity,
                    flightRoute.getCityTo(),
                    arrivalAirport,
                    arrivalTerminal,
                    arrivalGate,
                    flightRoute.getForced_priority_boarding(),
                    airlineId,
                    airlineName,
                    ImageUtilsKt.formatAirlineImageUrl(airlineId != null ? airlineId : "", 0),
                    operatingAirlineId,
                    operatingAirlineName,
                    ImageUtilsKt.formatAirlineImageUrl(operatingAirlineId != null ? operatingAirlineId : "", 0),
                    flightRoute.getFlight_no(),
                    flightRoute.getVehicleName(),
                    routesWithPriorityBoarding != null && routesWithPriorityBoarding.contains(id),
                    hasChange,
                    flightRoute.getFareCategory()
            );

            routes.add(route);
        }
        return routes;
    }

    /**
     * Makes one transfer per adjacent pair, so n legs give n - 1 transfers and zero or one leg
     * gives none. The hidden, guarantee and recheck values come from the leg after the gap. The
     * starting duration is local departure minus local arrival, for example 4600 - 1000 = 3600,
     * and correctVehicleTransfers later overwrites it.
     */
    private List<TripInfo.Transfer> createTransfers(List<FlightsRoute> flightRoutes) {
        List<TripInfo.Transfer> transferss = new LinkedList<>();
        FlightsRoute flightRouteFrom = null;
        FlightsRoute flightRouteTo = null;
        for (int i = 0; i < flightRoutes.size() - 1; i++) {
            flightRouteFrom = flightRoutes.get(i);
            flightRouteTo = flightRoutes.get(i + 1);

            TripInfo.Transfer transfer = new TripInfo.Transfer(flightRouteTo.isHidden(),
                    flightRouteTo.getdTime() - flightRouteFrom.getaTime(),
                    flightRouteTo.getGuarantee(),
                    false,
                    flightRouteTo.getBags_recheck_required(),
                    hasLocationChange(flightRouteFrom, flightRouteTo),
                    getTransferTypeFromFlightRoutes(flightRouteFrom, flightRouteTo));
            transferss.add(transfer);
        }

        return transferss;
    }

    /**
     * Places each FlightsTransfer in the first gap it fits by UTC time, then inserts a transfer
     * and a vehicle route there so that transfer i still lies between route i and route i+1. The
     * outbound search needs the vehicle to leave at or after leg i lands and to arrive at or
     * before leg i+1 leaves; the inbound search compares against leg i's departure and leg i+1's
     * arrival instead.
     */
    private void manageVehicleTransfers(PlacesCache placesCache, List<FlightsRoute> outboundRoutes,
                                        List<FlightsRoute> inboundRoutes, List<TripInfo.Route> outboundRoutesFinal,
                                        List<TripInfo.Route> inboundRoutesFinal,
                                        List<TripInfo.Transfer> outboundTransfers,
                                        List<TripInfo.Transfer> inboundTransfers) {
        FlightsTransfer transfers[] = flightsData.getTransfers();
        if (transfers == null) {
            return;
        }

        FlightsRoute flightRouteFrom;
        FlightsRoute flightRouteTo;
        FlightsRoute flightRouteX;
        boolean outbound;
        // vehicleTransferCounter and inboundVehicleTransferCounter count the legs already inserted
        // into each direction and shift later insert positions by that many.
        int indexBefore = 0;
        int vehicleTransferCounter = 0;
        int inboundVehicleTransferCounter = 0;
        for (FlightsTransfer transfer : transfers) {
            outbound = false;
            flightRouteFrom = null;
            flightRouteTo = null;
            indexBefore = -1;
            for (int i = 0; i < outboundRoutes.size() - 1; i++) {
                flightRouteX = outboundRoutes.get(i);
                if (transfer.getDtime_utc() < flightRouteX.getaTimeUTC()) {
                    continue;
                }

                if (transfer.getAtime_utc() > outboundRoutes.get(i + 1).getdTimeUTC()) {
                    continue;
                }

                outbound = true;
                indexBefore = i;
                flightRouteFrom = outboundRoutes.get(i);
                flightRouteTo = outboundRoutes.get(i + 1);
                break;
            }

            if (!outbound) {
                for (int i = 0; i < inboundRoutes.size() - 1; i++) {
                    flightRouteX = inboundRoutes.get(i);
                    if (transfer.getDtime_utc() < flightRouteX.getdTimeUTC()) {
                        continue;
                    }

                    if (transfer.getAtime_utc() > inboundRoutes.get(i + 1).getaTimeUTC()) {
                        continue;
                    }

                    indexBefore = i;
                    flightRouteFrom = inboundRoutes.get(i);
                    flightRouteTo = inboundRoutes.get(i + 1);
                    break;
                }
            }

            // A transfer that fits no gap ends the whole loop, so the transfers after it in the
            // array are not placed either.
            if (flightRouteFrom == null || flightRouteTo == null) {
                break;
            }

            // The guarantee and recheck flags are forced to false, and the duration is left for
            // correctVehicleTransfers to fill in once all insertions are done.
            TripInfo.Transfer transferFinal = new TripInfo.Transfer();
            transferFinal.skypickerGuarantee = false;
            transferFinal.luggageRecheck = false;

            // Looks up the city id and name at the airport where the earlier leg lands and the
            // later leg starts, falling back to the raw codes when the place is not cached.
            RPlace srcPlace = placesCache.getPlaceById(flightRouteFrom.getFlyTo());
            RPlace dstPlace = placesCache.getPlaceById(flightRouteTo.getFlyFrom());
            String srcId = srcPlace != null ? srcPlace.getCity().getId() : flightRouteFrom.getFlyTo();
            String dstId = dstPlace != null ? dstPlace.getCity().getId() : flightRouteTo.getFlyFrom();
            String srcName = srcPlace != null ? srcPlace.getName() : flightRouteFrom.getFlyTo();
            String dstName = dstPlace != null ? dstPlace.getName() : flightRouteTo.getFlyFrom();

            TripInfo.Route routeFinal = new TripInfo.Route();
            routeFinal.routeType = transfer.getType();
            routeFinal.guarantee = flightRouteFrom.getGuarantee();
            // The vehicle leg's duration uses the transfer's local times, while the gap matching
            // above used its UTC times.
            routeFinal.routeDuration = transfer.getAtime() - transfer.getDtime();
            routeFinal.departureCity = srcId;
            routeFinal.departureCityText = srcName;
            routeFinal.departureAirport = transfer.getSrc().getAirport();
            routeFinal.departureTerminal = transfer.getSrc().getTerminal();
            routeFinal.departureTime = transfer.getDtime();
            routeFinal.departureTimeUtc = transfer.getDtime_utc();
            routeFinal.arrivalCity = dstId;
            routeFinal.arrivalCityText = dstName;
            routeFinal.arrivalAirport = transfer.getDst().getAirport();
            routeFinal.arrivalTerminal = transfer.getDst().getTerminal();
            routeFinal.arrivalTime = transfer.getAtime();
            routeFinal.arrivalTimeUtc = transfer.getAtime_utc();
            routeFinal.carrierName = transfer.getCarrier();
            // Any type other than "bus", in any letter case, including null, gets the "car" image.
            routeFinal.carrierImage = "bus".equalsIgnoreCase(routeFinal.routeType) ? "bus" : "car";
            routeFinal.operatingCarrierName = null;
            routeFinal.operatingCarrierImage = "bus".equalsIgnoreCase(routeFinal.routeType) ? "bus" : "car";

            // The counter adds one position for each vehicle leg already inserted in this
            // direction, which assumes transfers come in trip order. For example, with legs R0,
            // R1, R2 and transfers T0, T1, a vehicle in gap 0 gives index 1, so routes become R0,
            // V, R1, R2 and transfers Tnew, T0, T1. A second vehicle in gap 1 then gives 1 + 1 + 1
            // = 3, so it lands between R1 and R2.
            int index = indexBefore + 1 + (outbound ? vehicleTransferCounter : inboundVehicleTransferCounter);
            if (outbound) {
                outboundTransfers.add(index - 1, transferFinal);
                outboundRoutesFinal.add(index, routeFinal);
                vehicleTransferCounter++;
            } else {
                inboundTransfers.add(index - 1, transferFinal);
                inboundRoutesFinal.add(index, routeFinal);
                inboundVehicleTransferCounter++;
            }
        }
    }

    /**
     * The lists are handed over by reference, so the later correction steps change the same
     * objects that tripInfo holds.
     */
    private void storeRoutesAndTransfers(List<TripInfo.Route> outboundRoutesFinal,
                                         List<TripInfo.Route> inboundRoutesFinal,
                                         List<TripInfo.Transfer> outboundTransfers,
                                         List<TripInfo.Transfer> inboundTransfers) {
        tripInfo.outboundRoutes = outboundRoutesFinal;
        tripInfo.outboundTransfers = outboundTransfers;
        tripInfo.inboundRoutes = inboundRoutesFinal;
        tripInfo.inboundTransfers = inboundTransfers;
    }

    /**
     * Recomputes every gap from the final route list as the next route's local departure minus
     * this route's local arrival, which relies on the transfer list being one shorter than the
     * route list. Each transfer is then marked as ground when the route after it is not a plane,
     * train or bus leg.
     */
    private void correctVehicleTransfers(List<TripInfo.Route> outboundRoutesFinal,
                                         List<TripInfo.Route> inboundRoutesFinal,
                                         List<TripInfo.Transfer> outboundTransfers,
                                         List<TripInfo.Transfer> inboundTransfers) {
        TripInfo.Transfer transferFinal;
        TripInfo.Route routeFinal;
        for (int i = 0; i < outboundTransfers.size(); i++) {
            transferFinal = outboundTransfers.get(i);
            routeFinal = outboundRoutesFinal.get(i);
            transferFinal.transferDuration = outboundRoutesFinal.get(i + 1).departureTime - routeFinal.arrivalTime;
        }
        for (int i = 0; i < inboundTransfers.size(); i++) {
            transferFinal = inboundTransfers.get(i);
            routeFinal = inboundRoutesFinal.get(i);
            transferFinal.transferDuration = inboundRoutesFinal.get(i + 1).departureTime - routeFinal.arrivalTime;
        }

        for (int i = 1; i < outboundRoutesFinal.size(); i++) {
            routeFinal = outboundRoutesFinal.get(i);
            transferFinal = outboundTransfers.get(i - 1);
            transferFinal.groundTransfer = hasGroundTransfer(routeFinal);

        }
        for (int i = 1; i < inboundRoutesFinal.size(); i++) {
            routeFinal = inboundRoutesFinal.get(i);
            transferFinal = inboundTransfers.get(i - 1);
            transferFinal.groundTransfer = hasGroundTransfer(routeFinal);
        }
    }

    /**
     * equalsIgnoreCase returns false for null, so a route with a null type counts as ground.
     */
    private boolean hasGroundTransfer(TripInfo.Route route) {
        return !"plane".equalsIgnoreCase(route.routeType) && !"train".equalsIgnoreCase(route.routeType)
                && !"bus"
                .equalsIgnoreCase(route.routeType);
    }

    /**
     * Each total adds all route and transfer durations, and the without-hidden total skips only
     * items whose isHidden is TRUE, with null counting as visible. For example, routes of 3600 and
     * 7200 (hidden) with a visible transfer of 1800 give 12600 and 5400.
     */
    private void correctDurations() {
        tripInfo.outboundDuration = 0L;
        tripInfo.outboundDurationWithoutHidden = 0L;
        for (TripInfo.Route route : tripInfo.outboundRoutes) {
            tripInfo.outboundDuration += route.routeDuration;
            if (route.isHidden == null || !route.isHidden) {
                tripInfo.outboundDurationWithoutHidden += route.routeDuration;
            }
        }
        for (TripInfo.Transfer transfer : tripInfo.outboundTransfers) {
            tripInfo.outboundDuration += transfer.transferDuration;
            if (transfer.isHidden == null || !transfer.isHidden) {
                tripInfo.outboundDurationWithoutHidden += transfer.transferDuration;
            }
        }
        tripInfo.inboundDuration = 0L;
        tripInfo.inboundDurationWithoutHidden = 0L;
        for (TripInfo.Route route : tripInfo.inboundRoutes) {
            tripInfo.inboundDuration += route.routeDuration;
            if (route.isHidden == null || !route.isHidden) {
                tripInfo.inboundDurationWithoutHidden += route.routeDuration;
            }
        }
        for (TripInfo.Transfer transfer : tripInfo.inboundTransfers) {
            tripInfo.inboundDuration += transfer.transferDuration;
            if (transfer.isHidden == null || !transfer.isHidden) {
                tripInfo.inboundDurationWithoutHidden += transfer.transferDuration;
            }
        }
    }

    /**
     * Builds the same route and transfer shape as the FlightsData path, but computes everything in
     * local lists and creates tripInfo only at the end, so tripInfo stays null until the last
     * step. If either array is null, nothing is built and compoundId stays null too.
     */
    private void createFromCheckFlights(final PlacesCache placesCache) {
        if (checkFlights == null || checkTransfers == null) {
            return;
        }

        compoundId = composeId(checkFlights, checkTransfers);

        List<TripInfo.Route> outboundRoutes = new LinkedList<>();
        List<TripInfo.Transfer> outboundTransfers = new LinkedList<>();
        List<TripInfo.Route> inboundRoutes = new LinkedList<>();
        List<TripInfo.Transfer> inboundTransfers = new LinkedList<>();

        CheckFlightsResponse.Flight lastAirFlight = null;
        int indexAll = -1;
        int outboundCount = 0;
        int inboundCount = 0;
        CheckFlightsResponse.Flight prevFlight = null;
        CheckFlightsResponse.Flight nextFlight;
        for (CheckFlightsResponse.Flight flight : checkFlights) {
            // indexAll counts null entries as well, so it always matches the position in
            // checkFlights that vehicle transfers use as their index.
            indexAll++;

            if (flight == null) {
                continue;
            }

            // The first flight is paired with itself, so its transfer type is based on a single
            // vehicle; that transfer is never stored, because a direction's first leg has no gap
            // before it.
            prevFlight = (indexAll < 1) ? checkFlights[indexAll] : checkFlights[indexAll - 1];
            nextFlight = checkFlights[indexAll];

            final TripInfo.Transfer transfer = new TripInfo.Transfer();
            transfer.skypickerGuarantee = flight.guarantee;
            transfer.luggageRecheck = flight.bags_recheck_required;
            transfer.type = getTransferTypeFromCheckFlights(prevFlight, nextFlight);
            // lastAirFlight holds the previous non-null flight of either direction, so the first
            // inbound leg is compared with the last outbound leg's destination.
            transfer.hasAirportChange = lastAirFlight != null && !lastAirFlight.dst.equals(flight.src);

            final RPlace src = placesCache.getPlaceById(flight.src);
            final RPlace dst = placesCache.getPlaceById(flight.dst);
            // When the place is not cached, the city id falls back to the source or destination
            // name, not to the airport code.
            final String srcId = src != null ? src.getCityId() : flight.src_name;
            final String dstId = dst != null ? dst.getCityId() : flight.dst_name;
            String srcName = src != null ? src.getCityName() : flight.src_name;
            String dstName = dst != null ? dst.getCityName() : flight.dst_name;

            TripInfo.Route route = new TripInfo.Route();

            // adjust terminals for combination modes
            String srcTerminal;
            String dstTerminal;
            String mode;
            // Train and bus legs show the station's normalized name as their terminal, or an empty
            // string when the place is unknown; any vehicle type that is not listed is treated as
            // a plane leg.
            switch (flight.getVehicleType()) {
                case "aircraft":
                    srcTerminal = flight.src_terminal;
                    dstTerminal = flight.dst_terminal;
                    mode = "plane";
                    break;
                case "train":
                    srcTerminal = getTerminal(src);
                    dstTerminal = getTerminal(dst);
                    mode = "train";
                    break;
                case "bus":
                    srcTerminal = getTerminal(src);
                    dstTerminal = getTerminal(dst);
                    mode = "bus";
                    break;
                default:
                    srcTerminal = flight.src_terminal;
                    dstTerminal = flight.dst_terminal;
                    mode = "plane";
            }

            route.isHidden = flight.is_hidden;
            route.routeId = flight.id;
            route.guarantee = flight.guarantee;
            route.routeType = mode;
            // Uses the UTC timestamps, so time zones cancel out; for example, departure 1000 and
            // arrival 8200 give 7200.
            route.routeDuration = flight.atime_unix_utc - flight.dtime_unix_utc;

            route.departureCountry = flight.src_country;
            route.departureTime = flight.dtime_unix;
            route.departureTimeUtc = flight.dtime_unix_utc;
            route.departureCity = srcId;
            route.departureCityText = srcName;
            route.departureAirport = flight.src;
            route.departureTerminal = srcTerminal;
            route.arrivalCountry = flight.dst_country;
            route.arrivalTime = flight.atime_unix;
            route.arrivalTimeUtc = flight.atime_unix_utc;
            route.arrivalCity = dstId;
            route.arrivalCityText = dstName;
            route.arrivalAirport = flight.dst;
            route.arrivalTerminal = dstTerminal;
            route.carrierId = flight.airline.iatacode;
            route.carrierName = flight.airline.name;
            route.carrierImage = ImageUtilsKt.formatAirlineImageUrl(route.carrierId, 0);
            route.priorityBoarding = flight.forced_priority_boarding;
            route.cabinClass = flight.fare_category;
            if (flight.operating_airline != null) {
                route.operatingCarrierId = flight.operating_airline.iata;
                route.operatingCarrierName = flight.operating_airline.name;
                route.operatingCarrierImage = ImageUtilsKt.formatAirlineImageUrl(route.operatingCarrierId, 0);
            }
            route.flightNo = flight.flight_no;
            // The vehicle text is "manufacturer model" only when both parts are present, and null
            // otherwise.
            route.vehicle = flight.vehicle != null && flight.vehicle.manufacturer != null && flight.vehicle
                    .model != null ? flight.vehicle.manufacturer + " " + flight.vehicle.model : null;
            route.hasAirportChange = lastAirFlight != null && !lastAirFlight.dst.equals(flight.src);
            hasAirportChange |= route.hasAirportChange;

            // A flight's transfer is kept only when a leg already exists in its direction, because
            // the transfer describes the gap before this leg.
            final boolean outbound = flight.is_return == 0;
            if (outbound) {
                if (outboundCount > 0) {
                    outboundTransfers.add(transfer);
                }

                outboundRoutes.add(route);
                outboundCount++;
            } else {
                if (inboundCount > 0) {
                    inboundTransfers.add(transfer);
                }

                inboundRoutes.add(route);
                inboundCount++;
            }

            lastAirFlight = flight;
        }

        // vehicleIndexDeltaReturn counts the vehicle legs inserted into the outbound lists and
        // vehicleIndexDelta those inserted into the inbound lists; each one shifts later inserts
        // in its own direction by one.
        int vehicleIndexDelta = 0;
        int vehicleIndexDeltaReturn = 0;
        for (CheckFlightsResponse.Transfer vehicleTransfer : checkTransfers) {
            if (vehicleTransfer == null) {
                continue;
            }

            // vehicleTransfer.index is the array position of the flight before the vehicle leg, so
            // the leg lies between that flight and the next entry; flightFrom's return flag picks
            // the direction.
            final CheckFlightsResponse.Flight flightFrom = checkFlights[vehicleTransfer.index];
            final CheckFlightsResponse.Flight flightTo = checkFlights[vehicleTransfer.index + 1];

            final TripInfo.Transfer transfer = new TripInfo.Transfer();
            // The guarantee comes from the flight after the leg, and the transfer type comes from
            // the two flights' vehicles, not from the vehicle leg itself.
            transfer.skypickerGuarantee = flightTo.guarantee;
            transfer.luggageRecheck = false;
            transfer.type = getTransferTypeFromCheckFlights(flightFrom, flightTo);

            final RPlace departureAirport = placesCache.getPlaceById(flightFrom.dst);
            final RPlace destinationAirport = placesCache.getPlaceById(flightTo.src);
            final String fromAirport = departureAirport != null ? departureAirport.getCity()
                    .getId() : flightFrom.dst_name;
            final String toAirport = destinationAirport != null ? destinationAirport.getCity()
                    .getId() : flightTo.src_name;

            String departureCityName = departureAirport != null ? departureAirport.getCityName() : flightFrom
                    .dst_name;
            String arrivalCityName = destinationAirport != null ? destinationAirport.getCityName() : flightTo.src_name;

            TripInfo.Route route = new TripInfo.Route();
            route.routeType = vehicleTransfer.type;
            route.guarantee = flightFrom.guarantee;
            route.routeDuration = vehicleTransfer.atime - vehicleTransfer.dtime;

            // Only local times are set on the vehicle route; its duration is the transfer's local
            // arrival minus its local departure.
            route.departureTime = vehicleTransfer.dtime;
            route.departureCity = fromAirport;
            route.departureCityText = departureCityName;
            route.departureAirport = vehicleTransfer.src.airport;
            route.departureTerminal = vehicleTransfer.src.terminal;
            route.arrivalTime = vehicleTransfer.atime;
            route.arrivalCity = toAirport;
            route.arrivalCityText = arrivalCityName;
            route.arrivalAirport = vehicleTransfer.dst.airport;
            route.arrivalTerminal = vehicleTransfer.dst.terminal;
            route.carrierName = vehicleTransfer.carrier;
            route.carrierImage = "bus".equalsIgnoreCase(route.routeType) ? "bus" : "car";
            route.operatingCarrierName = vehicleTransfer.operating_carrier;
            route.operatingCarrierImage = "bus".equalsIgnoreCase(route.routeType) ? "bus" : "car";

            if (flightFrom.is_return == 0) {
                // Outbound inserts keep transfer i between route i and route i+1. For example,
                // flights F0, F1, F2 and a vehicle with index 0 give routes F0, V, F1, F2, with
                // the new transfer at position 0. This assumes the outbound flights fill the start
                // of the array.
                outboundTransfers.add(vehicleTransfer.index + vehicleIndexDeltaReturn, transfer);
                outboundRoutes.add(vehicleTransfer.index + 1 + vehicleIndexDeltaReturn, route);
                outboundCount++;
                vehicleIndexDeltaReturn++;
            } else {
                // outboundCount minus vehicleIndexDeltaReturn is the number of outbound flights,
                // which turns an array position into a position in the inbound list. For example,
                // with outbound F0, F1 and inbound F2, F3, F4, a vehicle with index 3 gives 3 - 2
                // = 1, so routes become F2, F3, V, F4.
                int inboundIndex = vehicleTransfer.index - (outboundCount - vehicleIndexDeltaReturn);
                inboundTransfers.add(inboundIndex + vehicleIndexDelta, transfer);
                inboundRoutes.add(inboundIndex + 1 + vehicleIndexDelta, route);
                inboundCount++;
                vehicleIndexDelta++;
            }
        }

        TripInfo.Transfer transfer;
        TripInfo.Route route;
        // The counts include the inserted vehicle legs, so each loop covers every gap. Each gap is
        // the next route's local departure minus this route's local arrival; for example, an
        // arrival at 5000 and a next departure at 8600 give 3600.
        for (int i = 0; i < outboundCount - 1; i++) {
            transfer = outboundTransfers.get(i);
            route = outboundRoutes.get(i);
            transfer.transferDuration = outboundRoutes.get(i + 1).departureTime - route.arrivalTime;
        }
        for (int i = 0; i < inboundCount - 1; i++) {
            transfer = inboundTransfers.get(i);
            route = inboundRoutes.get(i);
            transfer.transferDuration = inboundRoutes.get(i + 1).departureTime - route.arrivalTime;
        }

        // Each transfer takes its hidden flag and its ground flag from the route that follows it,
        // so a gap before a hidden leg is left out of the without-hidden totals as well.
        for (int i = 1; i < outboundCount; i++) {
            route = outboundRoutes.get(i);
            transfer = outboundTransfers.get(i - 1);
            transfer.isHidden = route.isHidden;
            transfer.groundTransfer = hasGroundTransfer(route);
        }
        for (int i = 1; i < inboundCount; i++) {
            route = inboundRoutes.get(i);
            transfer = inboundTransfers.get(i - 1);
            transfer.isHidden = route.isHidden;
            transfer.groundTransfer = hasGroundTransfer(route);
        }

        // These sums use the same rule as correctDurations: every route and transfer counts toward
        // the total, and only items marked hidden with TRUE are skipped in the without-hidden sum.
        long outboundDuration = 0L;
        long outboundDurationWithoutHidden = 0L;
        for (TripInfo.Route r : outboundRoutes) {
            outboundDuration += r.routeDuration;
            if (r.isHidden == null || !r.isHidden) {
                outboundDurationWithoutHidden += r.routeDuration;
            }
        }
        for (TripInfo.Transfer t : outboundTransfers) {
            outboundDuration += t.transferDuration;
            if (t.isHidden == null || !t.isHidden) {
                outboundDurationWithoutHidden += t.transferDuration;
            }
        }

        // TODO duplicity with above
        long inboundDuration = 0L;
        long inboundDurationWithoutHidden = 0L;
        for (TripInfo.Route r : inboundRoutes) {
            inboundDuration += r.routeDuration;
            if (r.isHidden == null || !r.isHidden) {
                inboundDurationWithoutHidden += r.routeDuration;
            }
        }
        for (TripInfo.Transfer t : inboundTransfers) {
            inboundDuration += t.transferDuration;
            if (t.isHidden == null || !t.isHidden) {
                inboundDurationWithoutHidden += t.transferDuration;
            }
        }

        // The new TripInfo replaces any earlier one and receives the local lists by reference.
        tripInfo = new TripInfo();
        tripInfo.outboundDuration = outboundDuration;
        tripInfo.outboundDurationWithoutHidden = outboundDurationWithoutHidden;
        tripInfo.outboundRoutes = outboundRoutes;
        tripInfo.outboundTransfers = outboundTransfers;
        tripInfo.inboundDuration = inboundDuration;
        tripInfo.inboundDurationWithoutHidden = inboundDurationWithoutHidden;
        tripInfo.inboundRoutes = inboundRoutes;
        tripInfo.inboundTransfers = inboundTransfers;
    }

    /**
     * Compares the codes exactly; for example, a leg landing at B followed by one leaving from C
     * gives true.
     */
    private boolean hasLocationChange(FlightsRoute flightRouteFrom, FlightsRoute flightRouteTo) {
        return !flightRouteFrom.getFlyTo().equals(flightRouteTo.getFlyFrom());
    }

    /**
     * Falls back to NORMAL when either flight has no vehicle; otherwise the pair of vehicle types
     * decides the type.
     */
    private TripInfo.Transfer.Type getTransferTypeFromCheckFlights(CheckFlightsResponse.Flight prevFlight, CheckFlightsResponse.Flight nextFlight) {
        final CheckFlightsResponse.Vehicle from = prevFlight.vehicle;
        final CheckFlightsResponse.Vehicle to = nextFlight.vehicle;
        if (from != null && to != null) {
            return TripInfo.Transfer.Type.forCombination(from.type, to.type);
        }
        return TripInfo.Transfer.Type.NORMAL;
    }

    /**
     * Unlike the check-flights version, this always passes both vehicle types to forCombination,
     * even when they are null.
     */
    private TripInfo.Transfer.Type getTransferTypeFromFlightRoutes(FlightsRoute flightRoute1, FlightsRoute flightRoute2) {
        final String vehicleTypeFrom = flightRoute1.getVehicleType();
        final String vehicleTypeTo = flightRoute2.getVehicleType();
        return TripInfo.Transfer.Type.forCombination(vehicleTypeFrom, vehicleTypeTo);
    }

    /**
     * An unknown place gives an empty terminal rather than null.
     */
    private String getTerminal(final RPlace place) {
        return place != null ? place.getNormalizedName() : "";
    }

    /**
     * Joins the ids of the non-null flights and then of the non-null transfers with colons, and
     * removes the trailing colon. For example, flights f1 and f2 with transfer t1 give "f1:f2:t1",
     * and two arrays holding only nulls give an empty string. StringBuilder writes a null id as
     * "null".
     */
    private String composeId(CheckFlightsResponse.Flight[] checkFlights, CheckFlightsResponse.Transfer[] checkTransfers) {
        StringBuilder compoundId = new StringBuilder();
        for (CheckFlightsResponse.Flight flight : checkFlights) {
            if (flight == null) {
                continue;
            }

            compoundId.append(flight.id).append(":");
        }
        for (CheckFlightsResponse.Transfer transfer : checkTransfers) {
            if (transfer == null) {
                continue;
            }

            compoundId.append(transfer.id).append(":");
        }
        if (compoundId.length() > 0) {
            compoundId.deleteCharAt(compoundId.length() - 1);
        }

        return compoundId.toString();
    }

}
