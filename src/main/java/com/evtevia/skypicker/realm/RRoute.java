/*
 * Stores one route of a flight as a Realm object. The response constructor copies a flight
 * response into scalar fields and builds the carrier, the operating airline and the departure and
 * arrival ends as child objects pointing back to this route. Readers supply defaults for missing
 * values: false for flags, "aircraft" for the vehicle type, empty text for the segment code. They
 * also derive times, duration, city names and route kind from the children. Navigation helpers
 * walk up through the flight and its journey to reach sibling routes, passengers and the booking
 * id. The affiliate-service flags are plain booleans that start false and are changed only through
 * their setters.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute;
import com.draviria.android.shared.utils.extension.JodaTimeExtensionsKt;
import com.draviria.android.shared.utils.extension.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.cache.PlacesCache;

import androidx.annotation.NonNull;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

public class RRoute extends RealmObject implements IRoute, com_evtevia_skypicker_realm_RRouteRealmProxyInterface {

    private Integer combinationId;

    /**
     * Route id from the response. A null or empty id makes isEmpty true, and hashCode uses this id
     * alone.
     */
    private String routeId;

    /**
     * These flags may be null. Their public readers turn null into false.
     */
    private Boolean bagsRecheckRequired;
    private Boolean isSelfTransfer;
    private String carrier;
    private String carrierSegmentCode;
    private Boolean isReturnRoute;

    /**
     * All three vehicle fields are null when the response has no vehicle. A null type then reads
     * as "aircraft" and counts as an aircraft route.
     */
    private String vehicleType;
    private String vehicleManufacturer;
    private String vehicleModel;

    /**
     * Empty text rather than null when the response gives no reason, so isHidden is false for it.
     */
    private String hidingReason;

    private String reservationNumber;
    private String fareCategory;
    private RFlight flight;
    private RDepartureArrival arrival;
    private RDepartureArrival departure;
    private RBoardingPass boardingPass;
    private RCarrier airline;
    private ROperatingAirline operatingAirline;

    private RRouteCheckIn checkIn;

    /**
     * Sector from the response, or 0 when it has none.
     */
    private int sectorIndex;

    // Affiliate services ordered for this route (set when their web page confirms an order).
    private boolean transferToAirport;
    private boolean departureLounge;
    private boolean arrivalLounge;
    private boolean carRental;
    private boolean hotel;

    public RRoute() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RRoute(RFlight flight, FlightResponse route) {
        // When this instance is a Realm proxy, its object context is injected before any field is
        // set. For a plain unmanaged object the check fails and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$flight(flight);

        this.realmSet$routeId(route.getId());

        this.realmSet$bagsRecheckRequired(route.getBagsRecheckRequired());
        this.realmSet$isSelfTransfer(route.isSelfTransfer());
        // The carrier name is null when the response has no airline.
        this.realmSet$carrier(route.getAirline() == null ? null : route.getAirline().getName());
        // Only the value 1 marks a return route. Null, 0 or any other number stores false.
        this.realmSet$isReturnRoute(route.isReturn() != null && route.isReturn() == 1);
        this.realmSet$carrierSegmentCode(route.getCarrierSegmentCode());
        this.realmSet$reservationNumber(route.getReservationNumber());

        // The carrier object is built even when the response airline is null, so getAirline is
        // non-null for routes made here.
        this.realmSet$airline(new RCarrier(this, route.getAirline()));

        // The operating airline is set only when it has a non-empty IATA code. Otherwise the field
        // keeps its current value, which is null on a new route.
        if (route.getOperatingAirline() != null && !StringExtensionsKt.isNullOrEmpty(route.getOperatingAirline().getIata())) {
            this.realmSet$operatingAirline(new ROperatingAirline(this, route.getOperatingAirline()));
        }
        // The last argument picks the end: false builds the arrival and true builds the departure.
        this.realmSet$arrival(new RDepartureArrival(this, route, false));
        this.realmSet$departure(new RDepartureArrival(this, route, true));

        if (route.getVehicle() != null) {
            this.realmSet$vehicleType(route.getVehicle().getType());
            this.realmSet$vehicleManufacturer(route.getVehicle().getManufacturer());
            this.realmSet$vehicleModel(route.getVehicle().getModel());
        } else {
            this.realmSet$vehicleType(null);
            this.realmSet$vehicleManufacturer(null);
            this.realmSet$vehicleModel(null);
        }

        this.realmSet$fareCategory(route.getFareCategory());
        // A null reason is stored as "", so isHidden reads it as not hidden.
        this.realmSet$hidingReason(route.getHidingReason() != null ? route.getHidingReason() : "");

        this.realmSet$combinationId(route.getCombinationId());

        // A null sector becomes 0.
        this.realmSet$sectorIndex(route.getSector() != null ? route.getSector() : 0);
    }

    @Override
    @NonNull
    public RCarrier getAirline() {
        return this.realmGet$airline();
    }

    @Override
    @NonNull
    public RDepartureArrival getArrival() {
        return this.realmGet$arrival();
    }

    @Override
    @NonNull
    public RDepartureArrival getDeparture() {
        return this.realmGet$departure();
    }

    public RBoardingPass getBoardingPass() {
        return this.realmGet$boardingPass();
    }

    public RFlight getFlight() {
        return this.realmGet$flight();
    }

    /**
     * The id of the booking this route belongs to, through its flight and journey.
     */
    public Integer getBookingId() {
        // Needs the flight and its journey to be set; if either is null, this throws
        // NullPointerException.
        return getFlight().getJourney().getBookingId();
    }

    /**
     * The route after this one in its flight, or null when this is the flight's last route.
     */
    public RRoute getNextRouteInFlight() {
        RealmList<RRoute> routes = getFlight().getRoutes();
        // indexOf finds the first route in the list that equals this one by equals. For example,
        // with routes [A, B, C], B gives C. C gives null because 3 is not below the size 3. A
        // route not in the list gives -1 and so null.
        int index = routes.indexOf(this);
        return index >= 0 && index + 1 < routes.size() ? routes.get(index + 1) : null;
    }

    /**
     * The booking's passengers' birthdays (stored as yyyy-MM-dd); a passenger without one is left out.
     */
    public List<LocalDate> getPassengersBirthdays() {
        List<LocalDate> birthdays = new ArrayList<>();
        // Reads the passengers of the flight's journey. LocalDate.parse expects yyyy-MM-dd and
        // throws on anything else.
        for (RPassenger passenger : getFlight().getJourney().getPassengers()) {
            if (passenger.getBirthday() != null) {
                birthdays.add(LocalDate.parse(passenger.getBirthday()));
            }
        }
        return birthdays;
    }

    /**
     * Time from departure to arrival in seconds (both ends are stored in UTC seconds).
     */
    public Long getDuration() {
        // Example: departure 1000 and arrival 4600 give 3600 seconds. A null time on either end
        // throws when it is unboxed.
        return getArrival().getTimeUtc() - getDeparture().getTimeUtc();
    }

    /**
     * For each service, the get and has readers return the same stored flag, and the setter
     * changes it.
     */
    public boolean getTransferToAirport() { return this.realmGet$transferToAirport(); }
    public void setTransferToAirport(boolean transferToAirport) { this.realmSet$transferToAirport(transferToAirport); }
    public boolean hasTransferToAirport() { return this.realmGet$transferToAirport(); }

    public boolean getDepartureLounge() { return this.realmGet$departureLounge(); }
    public void setDepartureLounge(boolean departureLounge) { this.realmSet$departureLounge(departureLounge); }
    public boolean hasDepartureLounge() { return this.realmGet$departureLounge(); }

    public boolean getArrivalLounge() { return this.realmGet$arrivalLounge(); }
    public void setArrivalLounge(boolean arrivalLounge) { this.realmSet$arrivalLounge(arrivalLounge); }
    public boolean hasArrivalLounge() { return this.realmGet$arrivalLounge(); }

    public boolean getCarRental() { return this.realmGet$carRental(); }
    public void setCarRental(boolean carRental) { this.realmSet$carRental(carRental); }
    public boolean hasCarRental() { return this.realmGet$carRental(); }

    public boolean getHotel() { return this.realmGet$hotel(); }
    public void setHotel(boolean hotel) { this.realmSet$hotel(hotel); }
    public boolean hasHotel() { return this.realmGet$hotel(); }

    /**
     * Departure and arrival times in milliseconds: local ones and UTC ones.
     */
    public long getDepartureTime() {
        // Scaled from the stored local time in seconds, so it is meant for display in the
        // station's own clock time. Use getDepartureUtcTime for real instants.
        return getDeparture().getTime() * 1000L;
    }

    public long getDepartureUtcTime() {
        return getDeparture().getTimeUtc() * 1000L;
    }

    public long getArrivalUtcTime() {
        return getArrival().getTimeUtc() * 1000L;
    }

    /**
     * City names for the screens: the places cache's city of the station, else the stored city name.
     */
    public String getLocalizedDepartureCity(PlacesCache placesCache) {
        return getDeparture().getLocalizedCityName(placesCache);
    }

    public String getLocalizedArrivalCity(PlacesCache placesCache) {
        return getArrival().getLocalizedCityName(placesCache);
    }

    public String getDepartureCountryId(PlacesCache placesCache) {
        return getDeparture().getCountryId(placesCache);
    }

    public String getArrivalCountryId(PlacesCache placesCache) {
        return getArrival().getCountryId(placesCache);
    }

    @Override
    public ROperatingAirline getOperatingAirline() {
        return this.realmGet$operatingAirline();
    }

    public void setOperatingAirline(ROperatingAirline operatingAirline) {
        this.realmSet$operatingAirline(operatingAirline);
    }

    @Override
    public RRouteCheckIn getCheckIn() {
        return realmGet$checkIn();
    }

    public void setCheckIn(RRouteCheckIn checkIn) {
        this.realmSet$checkIn(checkIn);
    }

    @Override
    @NonNull
    public String getRouteId() {
        return this.realmGet$routeId();
    }

    @Override
    public boolean getBagsRecheckRequired() {
        // A null stored flag reads as false.
        return this.realmGet$bagsRecheckRequired() != null && this.realmGet$bagsRecheckRequired();
    }

    @Override
    public boolean isSelfTransfer() {
        return this.realmGet$isSelfTransfer() != null ? this.realmGet$isSelfTransfer() : false;
    }

    public String getCarrier() {
        return this.realmGet$carrier();
    }

    @Override
    public String getCarrierSegmentCode() {
        // A null code reads as "", so callers never get null here.
        return this.realmGet$carrierSegmentCode() != null ? this.realmGet$carrierSegmentCode() : "";
    }

    /**
     * A route without an id carries no route data.
     */
    public boolean isEmpty() {
        // A route is empty when its id is null or "".
        return this.realmGet$routeId() == null || this.realmGet$routeId().isEmpty();
    }

    public boolean isDepartureAirport(String iata) {
        // Uses Objects.equals, so a null iata matches a departure that has no station id.
        return Objects.equals(getDeparture().getStationId(), iata);
    }

    @Override
    public boolean isReturnRoute() {
        return this.realmGet$isReturnRoute() != null ? this.realmGet$isReturnRoute() : false;
    }

    @Override
    public String getVehicleType() {
        // A null type reads as "aircraft", the same case isAircraftRoute treats as a flight.
        return this.realmGet$vehicleType() != null ? this.realmGet$vehicleType() : "aircraft";
    }

    public String getVehicleManufacturer() {
        return this.realmGet$vehicleManufacturer();
    }

    public String getVehicleModel() {
        return this.realmGet$vehicleModel();
    }

    public boolean isHidden() {
        // Hidden means a non-empty reason, so both null and "" count as visible.
        return this.realmGet$hidingReason() != null && !this.realmGet$hidingReason().isEmpty();
    }

    @Override
    public String getHidingReason() {
        return this.realmGet$hidingReason();
    }

    public String getReservationNumber() {
        return this.realmGet$reservationNumber();
    }

    @Override
    public String getFareCategory() {
        return this.realmGet$fareCategory();
    }

    @Override
    public Integer getCombinationId() {
        return this.realmGet$combinationId();
    }

    @Override
    public int getSectorIndex() {
        return this.realmGet$sectorIndex();
    }

    public boolean isAircraftRoute() {
        // A null vehicle type counts as aircraft. Only the exact lower-case "train" or "bus"
        // selects the other kinds below.
        return this.realmGet$vehicleType() == null || "aircraft".equals(this.realmGet$vehicleType());
    }

    public boolean isTrainRoute() {
        return "train".equals(this.realmGet$vehicleType());
    }

    public boolean isBusRoute() {
        return "bus".equals(this.realmGet$vehicleType());
    }

    /**
     * Hold bags are checked in only for flights (not for trains and buses).
     */
    public boolean isBagsCheckRequired() {
        return this.isAircraftRoute();
    }

    public boolean isBagsRecheckRequired() {
        // Adds the aircraft check on top of the stored flag, whereas getBagsRecheckRequired reads
        // the flag alone. A train route with the flag set gives true from that getter but false
        // here.
        return this.isAircraftRoute() && this.realmGet$bagsRecheckRequired() != null && this.realmGet$bagsRecheckRequired();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RRoute)) return false;

        RRoute rRoute = (RRoute) o;

        // Compares the derived isBagsRecheckRequired, but the raw self-transfer and return flags,
        // so there a null and a false differ. Child objects are compared with their own equals.
        // Flight, combination id, sector index and the affiliate flags are not compared.
        return Objects.equals(getRouteId(), rRoute.getRouteId()) &&
                Objects.equals(isBagsRecheckRequired(), rRoute.isBagsRecheckRequired()) &&
                Objects.equals(realmGet$isSelfTransfer(), rRoute.realmGet$isSelfTransfer()) &&
                Objects.equals(getCarrier(), rRoute.getCarrier()) &&
                Objects.equals(getCarrierSegmentCode(), rRoute.getCarrierSegmentCode()) &&
                Objects.equals(realmGet$isReturnRoute(), rRoute.realmGet$isReturnRoute()) &&
                Objects.equals(getVehicleType(), rRoute.getVehicleType()) &&
                Objects.equals(getVehicleManufacturer(), rRoute.getVehicleManufacturer()) &&
                Objects.equals(getVehicleModel(), rRoute.getVehicleModel()) &&
                Objects.equals(realmGet$hidingReason(), rRoute.realmGet$hidingReason()) &&
                Objects.equals(getReservationNumber(), rRoute.getReservationNumber()) &&
                Objects.equals(getFareCategory(), rRoute.getFareCategory()) &&
                Objects.equals(getArrival(), rRoute.getArrival()) &&
                Objects.equals(getDeparture(), rRoute.getDeparture()) &&
                Objects.equals(getBoardingPass(), rRoute.getBoardingPass()) &&
                Objects.equals(getAirline(), rRoute.getAirline()) &&
                Objects.equals(getOperatingAirline(), rRoute.getOperatingAirline()) &&
                Objects.equals(getCheckIn(), rRoute.getCheckIn());
    }

    @Override
    public int hashCode() {
        // Hashes only the route id, which equals also compares, so equal routes share a hash.
        return ObjectExtensionsKt.hash(realmGet$routeId());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        final RDepartureArrival departure = this.getDeparture();
        // Returns "" when either end is missing.
        if (departure == null) {
            return builder.toString();
        }

        final RDepartureArrival arrival = this.getArrival();
        if (arrival == null) {
            return builder.toString();
        }

        final long departureDateTimeUtc = departure.getTimeUtc() * 1000L;
        final long arrivalDateTimeUtc = arrival.getTimeUtc() * 1000L;

        // Each city falls back to the station id when its localized name is empty. The result
        // reads "City (AAA)  -> Other (BBB) , date (UTC): start - end", with a double space before
        // the arrow and a space before the comma.
        builder.append(!departure.getLocalizedCityName().isEmpty() ? departure.getLocalizedCityName() : departure.getStationId())
                .append(" (").append(departure.getStationId()).append(") ").append(" -> ")
                .append(!arrival.getLocalizedCityName().isEmpty() ? arrival.getLocalizedCityName() : arrival.getStationId())
                .append(" (").append(arrival.getStationId()).append(") ")
                .append(", date (UTC): ").append(JodaTimeExtensionsKt.toLocalDateTime(departureDateTimeUtc).toString())
                .append(" - ").append(JodaTimeExtensionsKt.toLocalDateTime(arrivalDateTimeUtc).toString());

        final long now = System.currentTimeMillis();
        // The status comes from the current clock. Before departure gives "yet to happen", from
        // departure until arrival gives "happening", and at or after arrival gives "happened".
        if (now < departureDateTimeUtc) {
            builder.append(" (yet to happen)");
        } else if (now < arrivalDateTimeUtc) {
            builder.append(" (happening)");
        } else {
            builder.append(" (happened)");
        }

        if (this.isReturnRoute()) {
            builder.append(", return");
        }

        if (this.isHidden()) {
            builder.append(", ").append(this.getHidingReason());
        }

        return builder.toString();
    }

    /**
     * The realmGet$/realmSet$ pairs below only read and write the plain fields. Everything above
     * goes through them, so a Realm proxy's overrides take effect when present.
     */
    @Override
    public RCarrier realmGet$airline() {
        return airline;
    }

    @Override
    public RDepartureArrival realmGet$arrival() {
        return arrival;
    }

    @Override
    public Boolean realmGet$bagsRecheckRequired() {
        return bagsRecheckRequired;
    }

    @Override
    public RBoardingPass realmGet$boardingPass() {
        return boardingPass;
    }

    @Override
    public String realmGet$carrier() {
        return carrier;
    }

    @Override
    public String realmGet$carrierSegmentCode() {
        return carrierSegmentCode;
    }

    @Override
    public RRouteCheckIn realmGet$checkIn() {
        return checkIn;
    }

    @Override
    public Integer realmGet$combinationId() {
        return combinationId;
    }

    @Override
    public RDepartureArrival realmGet$departure() {
        return departure;
    }

    @Override
    public String realmGet$fareCategory() {
        return fareCategory;
    }

    @Override
    public RFlight realmGet$flight() {
        return flight;
    }

    @Override
    public String realmGet$hidingReason() {
        return hidingReason;
    }

    @Override
    public Boolean realmGet$isReturnRoute() {
        return isReturnRoute;
    }

    @Override
    public Boolean realmGet$isSelfTransfer() {
        return isSelfTransfer;
    }

    @Override
    public ROperatingAirline realmGet$operatingAirline() {
        return operatingAirline;
    }

    @Override
    public String realmGet$reservationNumber() {
        return reservationNumber;
    }

    @Override
    public String realmGet$routeId() {
        return routeId;
    }

    @Override
    public int realmGet$sectorIndex() {
        return sectorIndex;
    }

    @Override
    public String realmGet$vehicleManufacturer() {
        return vehicleManufacturer;
    }

    @Override
    public String realmGet$vehicleModel() {
        return vehicleModel;
    }

    @Override
    public String realmGet$vehicleType() {
        return vehicleType;
    }

    @Override
    public void realmSet$airline(RCarrier airline) {
        this.airline = airline;
    }

    @Override
    public void realmSet$arrival(RDepartureArrival arrival) {
        this.arrival = arrival;
    }

    @Override
    public void realmSet$bagsRecheckRequired(Boolean bagsRecheckRequired) {
        this.bagsRecheckRequired = bagsRecheckRequired;
    }

    @Override
    public void realmSet$boardingPass(RBoardingPass boardingPass) {
        this.boardingPass = boardingPass;
    }

    @Override
    public void realmSet$carrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public void realmSet$carrierSegmentCode(String carrierSegmentCode) {
        this.carrierSegmentCode = carrierSegmentCode;
    }

    @Override
    public void realmSet$checkIn(RRouteCheckIn checkIn) {
        this.checkIn = checkIn;
    }

    @Override
    public void realmSet$combinationId(Integer combinationId) {
        this.combinationId = combinationId;
    }

    @Override
    public void realmSet$departure(RDepartureArrival departure) {
        this.departure = departure;
    }

    @Override
    public void realmSet$fareCategory(String fareCategory) {
        this.fareCategory = fareCategory;
    }

    @Override
    public void realmSet$flight(RFlight flight) {
        this.flight = flight;
    }

    @Override
    public void realmSet$hidingReason(String hidingReason) {
        this.hidingReason = hidingReason;
    }

    @Override
    public void realmSet$isReturnRoute(Boolean isReturnRoute) {
        this.isReturnRoute = isReturnRoute;
    }

    @Override
    public void realmSet$isSelfTransfer(Boolean isSelfTransfer) {
        this.isSelfTransfer = isSelfTransfer;
    }

    @Override
    public void realmSet$operatingAirline(ROperatingAirline operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    @Override
    public void realmSet$reservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    @Override
    public void realmSet$routeId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public void realmSet$sectorIndex(int sectorIndex) {
        this.sectorIndex = sectorIndex;
    }

    @Override
    public void realmSet$vehicleManufacturer(String vehicleManufacturer) {
        this.vehicleManufacturer = vehicleManufacturer;
    }

    @Override
    public void realmSet$vehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    @Override
    public void realmSet$vehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public boolean realmGet$transferToAirport() {
        return transferToAirport;
    }

    public void realmSet$transferToAirport(boolean transferToAirport) {
        this.transferToAirport = transferToAirport;
    }

    public boolean realmGet$departureLounge() {
        return departureLounge;
    }

    public void realmSet$departureLounge(boolean departureLounge) {
        this.departureLounge = departureLounge;
    }

    public boolean realmGet$arrivalLounge() {
        return arrivalLounge;
    }

    public void realmSet$arrivalLounge(boolean arrivalLounge) {
        this.arrivalLounge = arrivalLounge;
    }

    public boolean realmGet$carRental() {
        return carRental;
    }

    public void realmSet$carRental(boolean carRental) {
        this.carRental = carRental;
    }

    public boolean realmGet$hotel() {
        return hotel;
    }

    public void realmSet$hotel(boolean hotel) {
        this.hotel = hotel;
    }
}
