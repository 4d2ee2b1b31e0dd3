/*
 * Holds one booked journey as a Realm object: its booking id, flights, passengers, refunds, flight
 * changes, confirmed baggage and a set of single related objects, each stored in a field read and
 * written only through its realmGet$/realmSet$ accessor pair. Public getters go through those
 * accessors, and most list getters return a fresh empty RealmList instead of null so callers can
 * loop without null checks; getReservationDetails is the exception. Derived views such as routes,
 * open additional bookings and passenger birthdays are rebuilt by walking the stored lists on
 * every call. Passengers are replaced through setPassengers, which deletes old passenger rows, and
 * the create methods build passengers from a booking summary response before handing them to it.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.PassengerResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IAdditionalBooking;
import com.draviria.android.feature.realm.api.domain.deprecated.IConfirmedBaggage;
import com.draviria.android.feature.realm.api.domain.deprecated.IJourney;
import com.draviria.android.feature.realm.api.domain.deprecated.IPendingRefund;
import com.draviria.android.feature.realm.api.domain.deprecated.IReservationDetail;
import com.draviria.android.shared.utils.extension.ObjectExtensionsKt;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RJourneyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RJourney extends RealmObject implements IJourney, com_evtevia_skypicker_realm_RJourneyRealmProxyInterface {

    /**
     * Null means unset; getBookingId reports that as -1, while hashCode uses this raw, possibly
     * null value.
     */
    private Integer bookingId;

    private RealmList<RFlight> flights;

    private RealmList<RAdditionalBooking> additionalBookings;

    private RealmList<RPendingRefund> pendingRefunds;

    private RealmList<RPendingFlightChange> pendingFlightChanges;

    private RealmList<RReservationDetail> reservationDetails;

    private RealmList<RConfirmedBaggage> confirmedBaggages;

    private RealmList<RPassenger> passengers;

    private RBooking booking;

    private Integer contactPersonPassengerId;

    private Integer bagsLockInterval;

    private Integer flightLockInterval;

    private Boolean allowedToChangeItinerary;

    private Boolean allowedToChangeSegments;

    private RDepartureArrival arrival;

    private RDepartureArrival departure;

    private RDocumentOptions documentOptions;

    private REticket eticket;

    private RInsuranceDocument insurance;

    private RContact contact;

    private RInfantsConditions infantsConditions;

    private RScheduleChange scheduleChange;

    /**
     * Only when the instance is a RealmObjectProxy does it ask the proxy to set up its object
     * context; a plain unmanaged instance skips this.
     */
    public RJourney() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RBooking getBooking() {
        return realmGet$booking();
    }

    public void setBooking(RBooking booking) {
        realmSet$booking(booking);
    }

    public RDepartureArrival getArrival() {
        return realmGet$arrival();
    }

    public void setArrival(RDepartureArrival arrival) {
        realmSet$arrival(arrival);
    }

    public RDepartureArrival getDeparture() {
        return realmGet$departure();
    }

    public void setDeparture(RDepartureArrival arrival) {
        realmSet$departure(arrival);
    }

    public RDocumentOptions getDocumentOptions() {
        return realmGet$documentOptions();
    }

    public void setDocumentOptions(RDocumentOptions documentOptions) {
        realmSet$documentOptions(documentOptions);
    }

    public REticket getEticket() {
        return realmGet$eticket();
    }

    public void setEticket(REticket eticket) {
        realmSet$eticket(eticket);
    }

    public RealmList<RFlight> getFlights() {
        // The empty list returned for a missing value is new and unattached, so adding flights to
        // it stores nothing; setFlights must be called to keep them.
        return realmGet$flights() != null ? realmGet$flights() : new RealmList<>();
    }

    public void setFlights(RealmList<RFlight> flights) {
        realmSet$flights(flights);
    }

    public RealmList<RRoute> getRoutes() {
        // Flattens the routes of every flight into one new list, in flight order and then route
        // order; it is rebuilt on each call and edits to it are not saved.
        RealmList<RRoute> routes = new RealmList<>();
        for (RFlight flight : getFlights()) {
            routes.addAll(flight.getRoutes());
        }
        return routes;
    }

    public RRoute getRouteById(String routeId) {
        // Asks each flight in turn and returns the first non-null match, so if two flights held
        // the same route id the earlier flight wins; null when nothing matches or there are no
        // flights.
        for (RFlight flight : getFlights()) {
            RRoute route = flight.getRouteById(routeId);
            if (route != null) {
                return route;
            }
        }
        return null;
    }

    public RInsuranceDocument getInsurance() {
        return realmGet$insurance();
    }

    public void setInsurance(RInsuranceDocument insurance) {
        realmSet$insurance(insurance);
    }

    public int getBookingId() {
        // A stored -1 and a missing id both come back as -1, so callers cannot tell them apart.
        return realmGet$bookingId() != null ? realmGet$bookingId() : -1;
    }

    public void setBookingId(Integer bookingId) {
        realmSet$bookingId(bookingId);
    }

    public Integer getBagsLockInterval() {
        return realmGet$bagsLockInterval();
    }

    public void setBagsLockInterval(Integer bagsLockInterval) {
        realmSet$bagsLockInterval(bagsLockInterval);
    }

    public Integer getFlightLockInterval() {
        return realmGet$flightLockInterval();
    }

    /**
     * The flight lock interval (hours before departure) in milliseconds; null when unknown.
     */
    public Long getFlightLockIntervalInMs() {
        // A stored 3 gives 3 * 60 * 60 * 1000 = 10,800,000 ms; the 60L factor makes the arithmetic
        // long, so large hour counts do not overflow int.
        return getFlightLockInterval() != null ? getFlightLockInterval() * 60L * 60L * 1000L : null;
    }

    public void setFlightLockInterval(Integer flightLockInterval) {
        realmSet$flightLockInterval(flightLockInterval);
    }

    public Integer getContactPersonPassengerId() {
        return realmGet$contactPersonPassengerId();
    }

    public void setContactPersonPassengerId(Integer contactPersonPassengerId) {
        realmSet$contactPersonPassengerId(contactPersonPassengerId);
    }

    @Override
    public Boolean getAllowedToChangeItinerary() {
        return realmGet$allowedToChangeItinerary();
    }

    public void setAllowedToChangeItinerary(Boolean allowedToChangeItinerary) {
        realmSet$allowedToChangeItinerary(allowedToChangeItinerary);
    }

    public Boolean getAllowedToChangeSegments() {
        return realmGet$allowedToChangeSegments();
    }

    public void setAllowedToChangeSegments(Boolean allowedToChangeSegments) {
        realmSet$allowedToChangeSegments(allowedToChangeSegments);
    }

    public RealmList<RPassenger> getPassengers() {
        // Same empty-list fallback as getFlights: an unattached list when none is stored.
        return realmGet$passengers() != null ? realmGet$passengers() : new RealmList<>();
    }

    /**
     * A refund is pending while one of the pending refunds has that status.
     */
    public boolean hasPendingRefund() {
        for (RPendingRefund pendingRefund : getPendingRefunds()) {
            // The constant is on the left, so a null status simply fails to match; only the exact
            // lowercase value counts, and an empty list gives false.
            if ("pending".equals(pendingRefund.getStatus())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPendingFlightChanges() {
        // A missing list reads as empty through getPendingFlightChanges, giving false.
        return !getPendingFlightChanges().isEmpty();
    }

    /**
     * The booking's first refund application; null without one.
     */
    public RRefundApplication getRefundApplication() {
        RBooking booking = getBooking();
        // The booking is checked for null and its refund applications for emptiness before first()
        // is called, so a journey without a booking or without applications yields null.
        return booking != null && !booking.getRefundApplications().isEmpty() ? booking.getRefundApplications().first() : null;
    }

    /**
     * The passengers' birthdays in milliseconds; a passenger without one is left out.
     */
    public List<Long> getPassengersBirthdays(UnitsHelper unitsHelper) {
        List<Long> birthdays = new ArrayList<>();
        for (RPassenger passenger : getPassengers()) {
            // Both a null and an empty birthday string are skipped, so the result can be shorter
            // than the passenger list and its positions need not match passenger positions.
            if (passenger.getBirthday() != null && !passenger.getBirthday().isEmpty()) {
                // The conversion to milliseconds is done by the passenger itself using the given
                // unitsHelper.
                birthdays.add(passenger.getBirthdayMillis(unitsHelper));
            }
        }
        return birthdays;
    }

    public RPassenger getPassengerById(int passengerId) {
        // Linear scan returning the first passenger with a matching id; null when none match or
        // there are no passengers.
        for (RPassenger passenger : getPassengers()) {
            if (passenger.getId() == passengerId) {
                return passenger;
            }
        }
        return null;
    }

    public void setPassengers(RealmList<RPassenger> passengers) {
        // Delete the previous passengers from Realm, except those reused in the new list
        if (realmGet$passengers() != null) {
            // removeAll must run before the delete: it takes out of the old list every passenger
            // equal to one in the new list, so those rows survive the deleteAllFromRealm call
            // below; swapping the two steps would delete rows the new list still refers to.
            realmGet$passengers().removeAll(passengers);
            realmGet$passengers().deleteAllFromRealm();
        }
        // With no previous list, nothing is deleted and the new list is simply stored.
        realmSet$passengers(passengers);
    }

    public RealmList<RAdditionalBooking> getAdditionalBookings() {
        // Same empty-list fallback as the other list getters.
        return realmGet$additionalBookings() != null ? realmGet$additionalBookings() : new RealmList<>();
    }

    /**
     * The additional bookings still waiting for payment (status open).
     */
    public List<RAdditionalBooking> getOpenAdditionalBookings() {
        List<RAdditionalBooking> open = new ArrayList<>();
        for (RAdditionalBooking additionalBooking : getAdditionalBookings()) {
            // The OPEN constant's stored value is on the left, so a null final status fails to
            // match instead of throwing; matches keep their stored order in a new plain list.
            if (IAdditionalBooking.Status.OPEN.getRealmValue().equals(additionalBooking.getFinalStatus())) {
                open.add(additionalBooking);
            }
        }
        return open;
    }

    public void setAdditionalBookings(RealmList<RAdditionalBooking> additionalBookings) {
        realmSet$additionalBookings(additionalBookings);
    }

    public RealmList<RPendingRefund> getPendingRefunds() {
        return realmGet$pendingRefunds() != null ? realmGet$pendingRefunds() : new RealmList<>();
    }

    @Override
    public List<IPendingRefund> getPendingRefundList() {
        // The copy holds the same elements typed as the interface; adding to or removing from it
        // leaves the stored list unchanged.
        return new ArrayList<>(getPendingRefunds());
    }

    public void setPendingRefunds(RealmList<RPendingRefund> pendingRefunds) {
        realmSet$pendingRefunds(pendingRefunds);
    }

    public RealmList<RPendingFlightChange> getPendingFlightChanges() {
        return realmGet$pendingFlightChanges() != null ? realmGet$pendingFlightChanges() : new RealmList<>();
    }

    @Override
    public List<Object> getPendingFlightChangeList() {
        // Same copy as getPendingRefundList, widened to Object elements.
        return new ArrayList<Object>(getPendingFlightChanges());
    }

    public void setPendingFlightChanges(RealmList<RPendingFlightChange> pendingFlightChanges) {
        realmSet$pendingFlightChanges(pendingFlightChanges);
    }

    @Override
    public RContact getContact() {
        return realmGet$contact();
    }

    public void setContact(RContact contact) {
        realmSet$contact(contact);
    }

    @Override
    public RInfantsConditions getInfantsConditions() {
        return realmGet$infantsConditions();
    }

    public void setInfantsConditions(RInfantsConditions infantsConditions) {
        realmSet$infantsConditions(infantsConditions);
    }

    @Override
    public RScheduleChange getScheduleChange() {
        return realmGet$scheduleChange();
    }

    public void setScheduleChange(RScheduleChange scheduleChange) {
        realmSet$scheduleChange(scheduleChange);
    }

    public RealmList<RReservationDetail> getReservationDetails() {
        // Unlike the other list getters this returns the raw value, which can be null.
        return realmGet$reservationDetails();
    }

    @Override
    public List<IReservationDetail> getReservationDetailsList() {
        // A null list stays null here rather than becoming empty, so callers of this interface
        // list must check for it.
        return getReservationDetails() != null ? new ArrayList<>(getReservationDetails()) : null;
    }

    public void setReservationDetails(RealmList<RReservationDetail> reservationDetails) {
        realmSet$reservationDetails(reservationDetails);
    }

    public RealmList<RConfirmedBaggage> getConfirmedBaggages() {
        // Same empty-list fallback as the other list getters.
        return realmGet$confirmedBaggages() != null ? realmGet$confirmedBaggages() : new RealmList<>();
    }

    @Override
    public List<IConfirmedBaggage> getConfirmedBaggageList() {
        return new ArrayList<>(getConfirmedBaggages());
    }

    public void addConfirmedBaggage(RConfirmedBaggage baggage) {
        // Creates and stores the list on first use, so the add below always has a list to write
        // into.
        if (realmGet$confirmedBaggages() == null) {
            realmSet$confirmedBaggages(new RealmList<>());
        }
        // A baggage that the list already contains by equals is not added again, so adding the
        // same baggage twice leaves one entry.
        if (realmGet$confirmedBaggages().contains(baggage)) {
            return;
        }
        realmGet$confirmedBaggages().add(baggage);
    }

    public void createOrUpdatePassengers(Realm realm, IBookingSummaryResponse response) {
        // A journey with no passengers is handed straight to createAndSetPassengers; otherwise the
        // response passengers are built and copied below and passed to setPassengers, which
        // removes old passengers not found in the new list.
        if (getPassengers().isEmpty()) {
            createAndSetPassengers(realm, response);
            return;
        }

        List<RPassenger> passengers = new ArrayList<>();
        // A null passenger list in the response yields an empty new list, so setPassengers then
        // deletes every previous passenger.
        if (response.getPassengers() != null) {
            for (PassengerResponse passenger : response.getPassengers()) {
                // Each passenger is built from its response entry with this journey passed in.
                passengers.add(new RPassenger(this, passenger));
            }
        }
        RealmList<RPassenger> realmPassengers = new RealmList<>();
        // copyToRealmOrUpdate writes the passengers into realm, updating rows that share a primary
        // key, and returns managed copies; those copies are what gets stored, and the call needs
        // an open write transaction on realm.
        realmPassengers.addAll(realm.copyToRealmOrUpdate(passengers));
        setPassengers(realmPassengers);
    }

    public void createAndSetPassengers(Realm realm, IBookingSummaryResponse response) {
        List<RPassenger> passengers = new ArrayList<>();
        if (response.getPassengers() != null) {
            for (PassengerResponse passenger : response.getPassengers()) {
                passengers.add(new RPassenger(this, passenger));
            }
        }
        RealmList<RPassenger> realmPassengers = new RealmList<>();
        // As in createOrUpdatePassengers, the managed copies returned by realm are stored, not the
        // objects built above.
        realmPassengers.addAll(realm.copyToRealmOrUpdate(passengers));
        setPassengers(realmPassengers);
    }

    public void createAndSetPassengers(IBookingSummaryResponse response) {
        // Stores the new passengers as unmanaged objects without copying them into any Realm;
        // setPassengers still removes the previous list's passengers first.
        RealmList<RPassenger> realmPassengers = new RealmList<>();
        if (response.getPassengers() != null) {
            for (PassengerResponse passenger : response.getPassengers()) {
                realmPassengers.add(new RPassenger(this, passenger));
            }
        }
        setPassengers(realmPassengers);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof lets a managed proxy subclass compare equal to an unmanaged journey with the
        // same values.
        if (!(obj instanceof RJourney)) return false;

        RJourney journey = (RJourney) obj;
        // Goes through the public getters, so a missing booking id equals -1 and a missing list
        // equals an empty one; reservation details are compared raw, and the booking object is not
        // compared.
        return !(!Objects.equals(getBookingId(), journey.getBookingId()) ||
                !Objects.equals(getFlightLockInterval(), journey.getFlightLockInterval()) ||
                !Objects.equals(getBagsLockInterval(), journey.getBagsLockInterval()) ||
                !Objects.equals(getContactPersonPassengerId(), journey.getContactPersonPassengerId()) ||
                !Objects.equals(getAllowedToChangeItinerary(), journey.getAllowedToChangeItinerary()) ||
                !Objects.equals(getAllowedToChangeSegments(), journey.getAllowedToChangeSegments()) ||
                !Objects.equals(getArrival(), journey.getArrival()) ||
                !Objects.equals(getDeparture(), journey.getDeparture()) ||
                !Objects.equals(getDocumentOptions(), journey.getDocumentOptions()) ||
                !Objects.equals(getEticket(), journey.getEticket()) ||
                !Objects.equals(getInsurance(), journey.getInsurance()) ||
                !Objects.equals(getContact(), journey.getContact()) ||
                !Objects.equals(getFlights(), journey.getFlights()) ||
                !Objects.equals(getPassengers(), journey.getPassengers()) ||
                !Objects.equals(getAdditionalBookings(), journey.getAdditionalBookings()) ||
                !Objects.equals(getPendingRefunds(), journey.getPendingRefunds()) ||
                !Objects.equals(getPendingFlightChanges(), journey.getPendingFlightChanges()) ||
                !Objects.equals(getInfantsConditions(), journey.getInfantsConditions()) ||
                !Objects.equals(getScheduleChange(), journey.getScheduleChange()) ||
                !Objects.equals(getReservationDetails(), journey.getReservationDetails()) ||
                !Objects.equals(getConfirmedBaggages(), journey.getConfirmedBaggages()));
    }

    @Override
    public int hashCode() {
        // Only the raw booking id feeds the hash, so journeys differing in any other field can
        // share a hash.
        return ObjectExtensionsKt.hash(realmGet$bookingId());
    }

    /**
     * The realmGet$/realmSet$ pairs from here on read and write the fields directly; the public
     * getters and setters above go through them, so a managed proxy that overrides them serves its
     * stored values instead.
     */
    @Override
    public RealmList realmGet$additionalBookings() {
        // Raw value, possibly null; getAdditionalBookings wraps it.
        return this.additionalBookings;
    }

    @Override
    public Boolean realmGet$allowedToChangeItinerary() {
        return this.allowedToChangeItinerary;
    }

    @Override
    public Boolean realmGet$allowedToChangeSegments() {
        return this.allowedToChangeSegments;
    }

    @Override
    public RDepartureArrival realmGet$arrival() {
        return this.arrival;
    }

    @Override
    public Integer realmGet$bagsLockInterval() {
        return this.bagsLockInterval;
    }

    @Override
    public RBooking realmGet$booking() {
        return this.booking;
    }

    @Override
    public Integer realmGet$bookingId() {
        // Raw, possibly null id; getBookingId maps null to -1.
        return this.bookingId;
    }

    @Override
    public RealmList realmGet$confirmedBaggages() {
        return this.confirmedBaggages;
    }

    @Override
    public RContact realmGet$contact() {
        return this.contact;
    }

    @Override
    public Integer realmGet$contactPersonPassengerId() {
        return this.contactPersonPassengerId;
    }

    @Override
    public RDepartureArrival realmGet$departure() {
        return this.departure;
    }

    @Override
    public RDocumentOptions realmGet$documentOptions() {
        return this.documentOptions;
    }

    @Override
    public REticket realmGet$eticket() {
        return this.eticket;
    }

    @Override
    public Integer realmGet$flightLockInterval() {
        return this.flightLockInterval;
    }

    @Override
    public RealmList realmGet$flights() {
        // Raw value, possibly null; getFlights substitutes an empty list.
        return this.flights;
    }

    @Override
    public RInfantsConditions realmGet$infantsConditions() {
        return this.infantsConditions;
    }

    @Override
    public RInsuranceDocument realmGet$insurance() {
        return this.insurance;
    }

    @Override
    public RealmList realmGet$passengers() {
        // Raw value, possibly null; setPassengers reads it directly to find the old passengers to
        // delete.
        return this.passengers;
    }

    @Override
    public RealmList realmGet$pendingFlightChanges() {
        return this.pendingFlightChanges;
    }

    @Override
    public RealmList realmGet$pendingRefunds() {
        return this.pendingRefunds;
    }

    @Override
    public RealmList realmGet$reservationDetails() {
        // Raw value, possibly null, and it is passed on as is by getReservationDetails.
        return this.reservationDetails;
    }

    @Override
    public RScheduleChange realmGet$scheduleChange() {
        return this.scheduleChange;
    }

    @Override
    public void realmSet$additionalBookings(RealmList additionalBookings) {
        this.additionalBookings = additionalBookings;
    }

    @Override
    public void realmSet$allowedToChangeItinerary(Boolean allowedToChangeItinerary) {
        this.allowedToChangeItinerary = allowedToChangeItinerary;
    }

    @Override
    public void realmSet$allowedToChangeSegments(Boolean allowedToChangeSegments) {
        this.allowedToChangeSegments = allowedToChangeSegments;
    }

    @Override
    public void realmSet$arrival(RDepartureArrival arrival) {
        this.arrival = arrival;
    }

    @Override
    public void realmSet$bagsLockInterval(Integer bagsLockInterval) {
        this.bagsLockInterval = bagsLockInterval;
    }

    @Override
    public void realmSet$booking(RBooking booking) {
        this.booking = booking;
    }

    @Override
    public void realmSet$bookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public void realmSet$confirmedBaggages(RealmList confirmedBaggages) {
        this.confirmedBaggages = confirmedBaggages;
    }

    @Override
    public void realmSet$contact(RContact contact) {
        this.contact = contact;
    }

    @Override
    public void realmSet$contactPersonPassengerId(Integer contactPersonPassengerId) {
        this.contactPersonPassengerId = contactPersonPassengerId;
    }

    @Override
    public void realmSet$departure(RDepartureArrival departure) {
        this.departure = departure;
    }

    @Override
    public void realmSet$documentOptions(RDocumentOptions documentOptions) {
        this.documentOptions = documentOptions;
    }

    @Override
    public void realmSet$eticket(REticket eticket) {
        this.eticket = eticket;
    }

    @Override
    public void realmSet$flightLockInterval(Integer flightLockInterval) {
        this.flightLockInterval = flightLockInterval;
    }

    @Override
    public void realmSet$flights(RealmList flights) {
        this.flights = flights;
    }

    @Override
    public void realmSet$infantsConditions(RInfantsConditions infantsConditions) {
        this.infantsConditions = infantsConditions;
    }

    @Override
    public void realmSet$insurance(RInsuranceDocument insurance) {
        this.insurance = insurance;
    }

    @Override
    public void realmSet$passengers(RealmList passengers) {
        // Stores the list only; the delete of old passengers happens in setPassengers, not here.
        this.passengers = passengers;
    }

    @Override
    public void realmSet$pendingFlightChanges(RealmList pendingFlightChanges) {
        this.pendingFlightChanges = pendingFlightChanges;
    }

    @Override
    public void realmSet$pendingRefunds(RealmList pendingRefunds) {
        this.pendingRefunds = pendingRefunds;
    }

    @Override
    public void realmSet$reservationDetails(RealmList reservationDetails) {
        this.reservationDetails = reservationDetails;
    }

    @Override
    public void realmSet$scheduleChange(RScheduleChange scheduleChange) {
        this.scheduleChange = scheduleChange;
    }
}
