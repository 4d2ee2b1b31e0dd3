/*
 * Holds one segment's ends, times, gates, carriers, flags and vehicle data, filled either by JSON
 * parsing or from a stored RRoute through the second constructor, and read back through getters.
 * That constructor takes the from and to values from the route's departure and arrival objects and
 * the rest from the route itself; it sets no metaId, guarantee, forced priority boarding, route
 * type or vehicle name, so those stay null. isTrainOrBusConnection is the one method that derives
 * a value instead of returning a field.
 */
package com.evtevia.skypicker.model.common;

import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Json;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.ROperatingAirline;
import com.evtevia.skypicker.realm.RRoute;

/**
 * JSON model of one route (segment) of a flight in an itinerary, as SingleFlight builds its trip
 * info from it. Times are in seconds, local and UTC.
 */
public class FlightsRoute extends JsonObject {

    private String id;
    private String metaId;
    private String flyFrom;
    private String flyTo;
    private String cityFrom;
    private String cityTo;
    private Long dTime;
    private Long dTimeUTC;
    private Long aTime;
    private Long aTimeUTC;
    private String departureTerminal;
    private String departureGate;
    private String arrivalTerminal;
    private String arrivalGate;
    private String airline;
    private String operatingAirlineIata;
    private String flight_no;
    private Boolean guarantee;
    private Boolean bags_recheck_required;
    private Boolean forced_priority_boarding;
    private Boolean hidden;
    /**
     * Mapped from the JSON key "return"; 0 marks an outbound route.
     */
    @Json(name = "return") private int is_return;
    private String routeType;
    private Long duration;
    private String vehicle_type;
    private String vehicleName;
    private String fare_category;

    /**
     * Leaves every object field null and is_return at 0.
     */
    public FlightsRoute() {
        // default constructor
    }

    /**
     * Builds a route from its stored RRoute form; the route's departure and arrival must be
     * non-null.
     */
    public FlightsRoute(RRoute route) {
        RDepartureArrival departure = route.getDeparture();
        RDepartureArrival arrival = route.getArrival();
        // Unlike departure and arrival, the operating airline is checked for null before its IATA
        // code is read, and a null one leaves operatingAirlineIata null.
        ROperatingAirline operatingAirline = route.getOperatingAirline();
        this.id = route.getRouteId();
        this.flyFrom = departure.getFlyCode();
        this.flyTo = arrival.getFlyCode();
        this.cityFrom = departure.getCity();
        this.cityTo = arrival.getCity();
        this.dTime = departure.getTime();
        this.dTimeUTC = departure.getTimeUtc();
        this.aTime = arrival.getTime();
        this.aTimeUTC = arrival.getTimeUtc();
        this.departureTerminal = departure.getTerminal();
        this.departureGate = departure.getGate();
        this.arrivalTerminal = arrival.getTerminal();
        this.arrivalGate = arrival.getGate();
        this.airline = route.getCarrier();
        this.operatingAirlineIata = operatingAirline != null ? operatingAirline.getIata() : null;
        this.flight_no = route.getCarrierSegmentCode();
        this.bags_recheck_required = route.getBagsRecheckRequired();
        this.hidden = route.isHidden();
        // The stored boolean becomes the int the JSON field carries: true gives 1, false gives 0.
        this.is_return = route.isReturnRoute() ? 1 : 0;
        this.duration = route.getDuration();
        // Copying the vehicle type lets isTrainOrBusConnection answer the same for stored routes
        // as for parsed ones.
        this.vehicle_type = route.getVehicleType();
        this.fare_category = route.getFareCategory();
    }

    public String getId() {
        return id;
    }

    public String getMetaId() {
        return metaId;
    }

    public String getFlyFrom() {
        return flyFrom;
    }

    public String getFlyTo() {
        return flyTo;
    }

    public String getCityFrom() {
        return cityFrom;
    }

    public String getCityTo() {
        return cityTo;
    }

    public Long getdTime() {
        return dTime;
    }

    public Long getdTimeUTC() {
        return dTimeUTC;
    }

    public Long getaTime() {
        return aTime;
    }

    public Long getaTimeUTC() {
        return aTimeUTC;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public String getDepartureGate() {
        return departureGate;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getArrivalGate() {
        return arrivalGate;
    }

    public String getAirline() {
        return airline;
    }

    public String getOperatingAirlineIata() {
        return operatingAirlineIata;
    }

    public String getFlight_no() {
        return flight_no;
    }

    /**
     * Null on routes built from RRoute, since that constructor never sets it.
     */
    public Boolean getGuarantee() {
        return guarantee;
    }

    public Boolean getBags_recheck_required() {
        return bags_recheck_required;
    }

    public Boolean getForced_priority_boarding() {
        return forced_priority_boarding;
    }

    /**
     * Boxed: it returns null when the field was never set, and unboxing that null into a boolean
     * throws NullPointerException.
     */
    public Boolean isHidden() {
        return hidden;
    }

    /**
     * An int, not a boolean: the RRoute constructor stores 1 for a return route, and a route that
     * never received the value keeps int's default 0.
     */
    public int isReturn() {
        return is_return;
    }

    public String getRouteType() {
        return routeType;
    }

    public Long getDuration() {
        return duration;
    }

    public String getVehicleType() {
        return vehicle_type;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getFareCategory() {
        return fare_category;
    }

    /**
     * A train or bus route (a route without a vehicle type is a flight).
     */
    public boolean isTrainOrBusConnection() {
        // The literal comes first so a null vehicle_type yields false without an exception; the
        // match is exact and case-sensitive, so "Bus" gives false.
        return "train".equals(vehicle_type) || "bus".equals(vehicle_type);
    }
}
