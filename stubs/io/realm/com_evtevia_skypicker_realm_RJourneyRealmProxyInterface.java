// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RJourney: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RContact;
import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RDocumentOptions;
import com.evtevia.skypicker.realm.REticket;
import com.evtevia.skypicker.realm.RInfantsConditions;
import com.evtevia.skypicker.realm.RInsuranceDocument;
import com.evtevia.skypicker.realm.RScheduleChange;

/**
 * Every list accessor here takes and returns the raw RealmList type, unlike the interface that
 * Realm generates, which names each list's element type, so nothing checks at compile time what a
 * list such as flights or passengers holds.
 */
public interface com_evtevia_skypicker_realm_RJourneyRealmProxyInterface {
    public RealmList realmGet$additionalBookings();
    public Boolean realmGet$allowedToChangeItinerary();
    public Boolean realmGet$allowedToChangeSegments();
    public RDepartureArrival realmGet$arrival();
    public Integer realmGet$bagsLockInterval();
    public RBooking realmGet$booking();
    public Integer realmGet$bookingId();
    public RealmList realmGet$confirmedBaggages();
    public RContact realmGet$contact();
    public Integer realmGet$contactPersonPassengerId();
    public RDepartureArrival realmGet$departure();
    public RDocumentOptions realmGet$documentOptions();
    public REticket realmGet$eticket();
    public Integer realmGet$flightLockInterval();
    public RealmList realmGet$flights();
    public RInfantsConditions realmGet$infantsConditions();
    public RInsuranceDocument realmGet$insurance();
    public RealmList realmGet$passengers();
    public RealmList realmGet$pendingFlightChanges();
    public RealmList realmGet$pendingRefunds();
    public RealmList realmGet$reservationDetails();
    public RScheduleChange realmGet$scheduleChange();
    public void realmSet$additionalBookings(RealmList additionalBookings);
    public void realmSet$allowedToChangeItinerary(Boolean allowedToChangeItinerary);
    public void realmSet$allowedToChangeSegments(Boolean allowedToChangeSegments);
    public void realmSet$arrival(RDepartureArrival arrival);
    public void realmSet$bagsLockInterval(Integer bagsLockInterval);
    public void realmSet$booking(RBooking booking);
    public void realmSet$bookingId(Integer bookingId);
    public void realmSet$confirmedBaggages(RealmList confirmedBaggages);
    public void realmSet$contact(RContact contact);
    public void realmSet$contactPersonPassengerId(Integer contactPersonPassengerId);
    public void realmSet$departure(RDepartureArrival departure);
    public void realmSet$documentOptions(RDocumentOptions documentOptions);
    public void realmSet$eticket(REticket eticket);
    public void realmSet$flightLockInterval(Integer flightLockInterval);
    public void realmSet$flights(RealmList flights);
    public void realmSet$infantsConditions(RInfantsConditions infantsConditions);
    public void realmSet$insurance(RInsuranceDocument insurance);
    public void realmSet$passengers(RealmList passengers);
    public void realmSet$pendingFlightChanges(RealmList pendingFlightChanges);
    public void realmSet$pendingRefunds(RealmList pendingRefunds);
    public void realmSet$reservationDetails(RealmList reservationDetails);
    public void realmSet$scheduleChange(RScheduleChange scheduleChange);
}
