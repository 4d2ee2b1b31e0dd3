/*
 * Realm-stored booking record that keeps the booking's scalar fields and child lists, and derives
 * trip facts from the journey's routes and flights. Most derived answers start from getRoutes or
 * getFlights, which fall back to an empty list when no journey is set. Route times feed
 * getFirstDateUtc and getLastDateUtc, which turn stored seconds into milliseconds. Those two
 * values drive hasHappenedBefore, the meal and baggage cut-offs, ordering by compareTo and the
 * display status. Nullable boxed fields are read through getters that map null to false, zero or
 * an empty value. Static helpers turn a display status into a label and a colour, and
 * getEmptyInstance builds a placeholder that carries only an id.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.booking.model.bookflight.logic.VehicleCombinationType;
import com.draviria.android.core.helper.EventHelper;
import com.draviria.android.core.helper.FeatureConfig;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.feature.realm.api.domain.deprecated.IAdditionalBooking;
import com.draviria.android.feature.realm.api.domain.deprecated.IBlocker;
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking;
import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions;
import com.draviria.android.feature.realm.api.domain.deprecated.IEmergencyBanner;
import com.draviria.android.feature.realm.api.domain.deprecated.IFlight;
import com.draviria.android.feature.realm.api.domain.deprecated.IInvoice;
import com.draviria.android.feature.realm.api.domain.deprecated.IPassenger;
import com.draviria.android.feature.realm.api.domain.deprecated.IRefundApplication;
import com.draviria.android.feature.realm.api.domain.deprecated.IRefundOffer;
import com.draviria.android.feature.realm.api.domain.deprecated.IStatusBanner;
import com.draviria.android.shared.utils.extension.JodaTimeExtensionsKt;
import com.draviria.android.shared.utils.extension.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import com.skypicker.main.R;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evtevia_skypicker_realm_RBookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import android.text.format.DateUtils;
import com.evtevia.skypicker.cache.PlacesCache;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * The raw Comparable's compareTo(Object) casts its argument to RBooking, so comparing with any
 * other type throws ClassCastException. The Realm proxy interface is met by the
 * realmGet$/realmSet$ pairs at the end of the class.
 */
public class RBooking extends RealmObject implements Comparable, IBooking,
		com_evtevia_skypicker_realm_RBookingRealmProxyInterface {

	/**
	 * Where the traveller is in the booked trip: before it, flying, and
	 * the landings (4a-4d on the way, 5a-5b at a destination). NO_BOOKING when there is none.
	 */
	public enum Phase {
		PREPARE_1,
		BEFORE_DEPARTURE_2,
		FLYING_3,
		LANDED_IN_TRANSFER_DESTINATION_5B,
		LANDED_SAME_AP_TRANSFER_4B,
		LANDED_DIFFERENT_AP_TRANSFER_4C,
		LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D,
		LANDED_LAST_ROUTE_4A,
		LANDED_IN_FINAL_DESTINATION_5A,
		/**
		 * getPhase returns this only when the booking has no visible routes, even if hidden routes
		 * exist.
		 */
		NO_BOOKING
	}

	/**
	 * Boxed Boolean fields such as this one may hold null; their is/get readers treat null as
	 * false.
	 */
	private Boolean sandbox;
	private Boolean isPassThrough;
	private String fareType;
	private String paidGuarantee;
	private String guaranteeBanner;
	private RServicePackageRuleset servicePackageRuleset;
	private RealmList<RRefundApplication> refundApplications;
	private RealmList<RRefundOffer> refundOffers;
	private RealmList<REmergencyBanner> emergencyBanners;
	private RealmList<RStatusBanner> statusBanners;
	private Boolean wasNotificationBannerDismissed;
	private Boolean wasGeofenceBannerDismissed;
	private RealmList<RBlocker> blockers;
	private RJourney journey;
	/**
	 * Read back as a boxed Integer by getPassengerCount, so callers can get null.
	 */
	private Integer passengerCount;
	private String bookingToken;
	private String authToken;
	private String checkinDeadline;
	private RInsurance insurance;
	/**
	 * The constructor sets this to 0; getCreationDate unboxes it to a long, so it must not be set
	 * to null.
	 */
	private Long creationDate;
	private String lockDate;
	private RealmList<RInvoice> invoices;
	private Boolean paymentConfirmation;
	/**
	 * Defaults to 0 in the constructor; getPrice returns it boxed.
	 */
	private Float price;
	private String status;
	private String displayStatus;
	private Integer numberOfBags;
	private Boolean areBagsChangesDisabled;
	private Boolean hasHoldBagsAvailable;
	private Boolean hasPaxata;
	/**
	 * Realm's primary key; hashCode is built from this value alone.
	 */
	@PrimaryKey
	private int id;
	/**
	 * getBookedAt returns "" when this is null.
	 */
	private String bookedAt;

	public RBooking() {
		// When Realm builds a proxy subclass, its object context is injected here, before the
		// default values below are set.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Gives new objects a creation date of 0 and a price of 0 so that the unboxing readers
		// have a value to return.
		setCreationDate(0L);
		setPrice(0f);
	}

	public boolean isSandbox() {
		return realmGet$sandbox() != null && realmGet$sandbox();
	}

	@Override
	public boolean isPassThrough() {
		return realmGet$isPassThrough() != null && realmGet$isPassThrough();
	}

	public void setPassThrough(boolean passThrough) {
		realmSet$isPassThrough(passThrough);
	}

	/**
	 * True only with more than one flight and no return route among all routes. Two flights with
	 * no return route give true. One flight gives false. Two flights where any route is a return
	 * route also give false.
	 */
	public boolean isMulticity() {
		if(getFlights().isEmpty()) {
			return false;
		} else {
			if(getFlights().size() > 1) {
				for(RRoute route : getRoutes()) {
					if(route.isReturnRoute()) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}
	}

	public boolean hasHappened() {
		// Uses the current clock and leaves hidden routes out.
		return hasHappenedBefore(System.currentTimeMillis());
	}

	public boolean hasHappenedBefore(long timeInMs, boolean includeHiddenRoutes) {
		// Strictly after the last arrival. An arrival at 1,000 s gives 1,000,000 ms, so a time of
		// 1,000,000 has not happened and 1,000,001 has. With no routes the last date is 0, so any
		// positive time counts as happened.
		return timeInMs > getLastDateUtc(includeHiddenRoutes);
	}

	public boolean hasHappenedBefore(long timeInMs) {
		return hasHappenedBefore(timeInMs, false);
	}

	/**
	 * The visible route nearest ahead at the current time: of the routes not yet arrived, the one departing first.
	 * Null when every route has arrived.
	 */
	public RRoute getMostRecentRoute() {
		long now = System.currentTimeMillis();
		RRoute mostRecentRoute = null;
		for (RRoute route : getRoutes()) {
			// A route keeps its place while its arrival is not before now, so a route already in
			// the air beats later ones because its departure is earlier.
			if (!route.isHidden() && route.getArrivalUtcTime() >= now
					&& (mostRecentRoute == null || route.getDepartureUtcTime() < mostRecentRoute.getDepartureUtcTime())) {
				mostRecentRoute = route;
			}
		}
		return mostRecentRoute;
	}

	public Phase getPhase(PlacesCache placesCache) {
		// Same phase computed at the current clock time.
		return getPhase(placesCache, System.currentTimeMillis());
	}

	/**
	 * Where the traveller is at timeInMs, from the visible routes by departure: before the first departure (within a
	 * day of it: before departure), in the air, or landed: at a stop within a flight's way there or back (the same
	 * airport, another one, or one not known), at the end of a way (in the city of the target destination: final
	 * destination, else a transfer destination) or after the last route.
	 */
	public Phase getPhase(PlacesCache placesCache, long timeInMs) {
		// Only visible routes take part, so a booking whose routes are all hidden gets NO_BOOKING.
		List<RRoute> routes = new ArrayList<>();
		for (RRoute route : getRoutes()) {
			if (!route.isHidden()) {
				routes.add(route);
			}
		}
		if (routes.isEmpty()) {
			return Phase.NO_BOOKING;
		}
		// Sorted on a copy by departure, because the pairwise walk below needs consecutive routes
		// in time order and the stored list is left untouched.
		Collections.sort(routes, (first, second) -> Long.compare(first.getDepartureUtcTime(), second.getDepartureUtcTime()));
		long firstDeparture = routes.get(0).getDepartureUtcTime();
		if (timeInMs < firstDeparture) {
			// Uses <=, so a first departure exactly 24 h ahead is BEFORE_DEPARTURE_2. A departure
			// 20 h ahead gives BEFORE_DEPARTURE_2 and one 30 h ahead gives PREPARE_1.
			return firstDeparture - timeInMs <= DateUtils.DAY_IN_MILLIS ? Phase.BEFORE_DEPARTURE_2 : Phase.PREPARE_1;
		}
		// Walks consecutive pairs; the last route has no successor and is settled after the loop,
		// which also covers a booking with a single route.
		for (int i = 0; i < routes.size() - 1; i++) {
			RRoute route = routes.get(i);
			RRoute next = routes.get(i + 1);
			// Reaching this point means timeInMs is not before this route's departure: for the
			// first route by the check above, and for later ones by the previous pass. So a time
			// before the arrival means in the air.
			if (timeInMs < route.getArrivalUtcTime()) {
				return Phase.FLYING_3;
			}
			// A time between this route's arrival and the next departure means the traveller is on
			// the ground between the two.
			if (timeInMs < next.getDepartureUtcTime()) {
				// The next route continues the same flight in the same direction (both outbound or
				// both return), so this is a stop on the way.
				if (route.getNextRouteInFlight() != null && route.isReturnRoute() == next.isReturnRoute()) {
					String arrivalStation = route.getArrival().getStationId();
					String nextStation = next.getDeparture().getStationId();
					// With either station id empty, the airports cannot be compared, so the phase
					// does not say whether they match.
					if (arrivalStation.isEmpty() || nextStation.isEmpty()) {
						return Phase.LANDED_SAME_OR_DIFFERENT_AP_TRANSFER_4D;
					}
					// Equal ids mean the connection leaves from the airport of arrival (4B);
					// different ids mean a change of airport (4C).
					return arrivalStation.equals(nextStation) ? Phase.LANDED_SAME_AP_TRANSFER_4B : Phase.LANDED_DIFFERENT_AP_TRANSFER_4C;
				}
				// Otherwise this is the end of a flight or of a way. The arrival city is compared
				// with the city of the last flight's chosen last route.
				RRoute target = getTargetDestinationRoute();
				String cityId = route.getArrival().getCityId(placesCache);
				String targetCityId = target != null ? target.getArrival().getCityId(placesCache) : null;
				// A null city for this arrival, or no target route, gives 5B rather than 5A.
				return cityId != null && cityId.equals(targetCityId)
						? Phase.LANDED_IN_FINAL_DESTINATION_5A
						: Phase.LANDED_IN_TRANSFER_DESTINATION_5B;
			}
		}
		// Past every gap, the time is at or after the last route's departure: it is FLYING_3 until
		// that route's arrival, then LANDED_LAST_ROUTE_4A.
		return timeInMs < routes.get(routes.size() - 1).getArrivalUtcTime() ? Phase.FLYING_3 : Phase.LANDED_LAST_ROUTE_4A;
	}

	public void setFareType(IBooking.FareType type) {
		// Stores the enum's Realm string value; type must not be null.
		realmSet$fareType(type.getRealmValue());
	}

	@Override
	public String getFareType() {
		return realmGet$fareType();
	}

	@Override
	public String getPaidGuarantee() {
		return realmGet$paidGuarantee();
	}

	public void setPaidGuarantee(String paidGuarantee) {
		realmSet$paidGuarantee(paidGuarantee);
	}

	@Override
	public String getGuaranteeBanner() {
		return realmGet$guaranteeBanner();
	}

	public void setGuaranteeBanner(String guaranteeBanner) {
		realmSet$guaranteeBanner(guaranteeBanner);
	}

	@Override
	public RServicePackageRuleset getServicePackageRuleset() {
		return realmGet$servicePackageRuleset();
	}

	/**
	 * The package level of the ruleset ("basic", "plus", "premium", any case); NONE without one.
	 */
	public com.draviria.android.managemybooking.model.ServicePackage getServicePackage() {
		// A missing ruleset gives a null level, and equalsIgnoreCase(null) is false, so the loop
		// finds nothing.
		RServicePackageRuleset ruleset = realmGet$servicePackageRuleset();
		String level = ruleset != null ? ruleset.getLevel() : null;
		for (IBooking.ServicePackage servicePackage : IBooking.ServicePackage.values()) {
			if (servicePackage.getRealmValue() != null && servicePackage.getRealmValue().equalsIgnoreCase(level)) {
				// Maps across enums by constant name, so the managemybooking ServicePackage needs
				// a constant named like each matched IBooking.ServicePackage, or valueOf throws
				// IllegalArgumentException.
				return com.draviria.android.managemybooking.model.ServicePackage.valueOf(servicePackage.name());
			}
		}
		return com.draviria.android.managemybooking.model.ServicePackage.NONE;
	}

	public void setServicePackageRuleset(RServicePackageRuleset ruleset) {
		realmSet$servicePackageRuleset(ruleset);
	}

	public RealmList<RRefundApplication> getRefundApplications() {
		// The empty fallback list is created fresh on each call and never stored, so items added
		// to it do not reach the booking; the same holds for the other list getters below.
		return realmGet$refundApplications() != null ? realmGet$refundApplications() : new RealmList<>();
	}

    @Override
    public List<IRefundApplication> getRefundApplicationList() {
	    // Copies into a plain ArrayList typed by the interface, so adding to or removing from the
	    // result does not change the stored list.
	    return new ArrayList<>(getRefundApplications());
    }

	public void setRefundApplications(RealmList<RRefundApplication> refundApplications) {
		realmSet$refundApplications(refundApplications);
	}

	public RealmList<RRefundOffer> getRefundOffers() {
		return realmGet$refundOffers() != null ? realmGet$refundOffers() : new RealmList<>();
	}

    @Override
    public List<IRefundOffer> getRefundOffersList() {
	    // Same interface-typed copy as the refund application list.
	    return new ArrayList<>(getRefundOffers());
    }

	public void setRefundOffers(RealmList<RRefundOffer> refundOffers) {
		realmSet$refundOffers(refundOffers);
	}

	public RealmList<REmergencyBanner> getEmergencyBanners() {
		// Falls back to a fresh empty list when unset.
		return realmGet$emergencyBanners() != null ? realmGet$emergencyBanners() : new RealmList<>();
	}

	@Override
	public List<IEmergencyBanner> getEmergencyBannerList() {
		return new ArrayList<>(getEmergencyBanners());
	}

	public void setEmergencyBanners(RealmList<REmergencyBanner> emergencyBanners) {
		realmSet$emergencyBanners(emergencyBanners);
	}

	public RealmList<RStatusBanner> getStatusBanners() {
		return realmGet$statusBanners() != null ? realmGet$statusBanners() : new RealmList<>();
	}

	@Override
	public List<IStatusBanner> getStatusBannerList() {
		return new ArrayList<>(getStatusBanners());
	}

	public void setStatusBanners(RealmList<RStatusBanner> statusBanners) {
		realmSet$statusBanners(statusBanners);
	}

	public void setWasNotificationBannerDismissed(boolean wasNotificationBannerDismissed) {
		realmSet$wasNotificationBannerDismissed(wasNotificationBannerDismissed);
	}

	public boolean getWasNotificationBannerDismissed() {
		// null reads as false, as for the geofence flag below.
		return realmGet$wasNotificationBannerDismissed() != null && realmGet$wasNotificationBannerDismissed();
	}

	public boolean getWasGeofenceBannerDismissed() {
		return realmGet$wasGeofenceBannerDismissed() != null && realmGet$wasGeofenceBannerDismissed();
	}

	public void setBlockers(RealmList<RBlocker> blockers) {
		realmSet$blockers(blockers);
	}

	public RealmList<RBlocker> getBlockers() {
		// Same unstored empty fallback as the other Realm list getters.
		return realmGet$blockers() != null ? realmGet$blockers() : new RealmList<>();
	}

	@Override
	public List<IBlocker> getBlockerList() {
		return new ArrayList<>(getBlockers());
	}

	public void setHasHoldBagsAvailable(boolean hasHoldBagsAvailable) {
		realmSet$hasHoldBagsAvailable(hasHoldBagsAvailable);
	}

	@Override
	public boolean getHasHoldBagsAvailable() {
		// An unset flag reads as false.
		return realmGet$hasHoldBagsAvailable() != null && realmGet$hasHoldBagsAvailable();
	}

	@Override
	public boolean getHasPaxata() {
		return realmGet$hasPaxata() != null && realmGet$hasPaxata();
	}

	public void setHasPaxata(Boolean hasPaxata) {
		realmSet$hasPaxata(hasPaxata);
	}

	/**
	 * Takes the earliest departure over all routes, hidden ones included, unlike getLastDateUtc's
	 * default.
	 */
	public long getFirstDateUtc() {
		long firstDate = Long.MAX_VALUE;
		for(RRoute route : getRoutes()) {
			long date = route.getDeparture().getTimeUtc();
			if(date < firstDate) {
				firstDate = date;
			}
		}
		// Route times are seconds and the result is milliseconds. Departures of 500 and 300 give
		// 300,000. With no routes Long.MAX_VALUE is returned unscaled, so the result cannot
		// overflow, and the meal and baggage cut-offs then never count as too late.
		return firstDate == Long.MAX_VALUE ? Long.MAX_VALUE : firstDate * 1000L;
	}
	
	public long getLastDateUtc() {
		return getLastDateUtc(false);
	}
	
	/**
	 * Returns the latest arrival, leaving out hidden routes unless includeHiddenRoutes is set.
	 * Arrivals of 300 and 500 s give 500,000 ms, and no counted route gives 0.
	 */
	public long getLastDateUtc(boolean includeHiddenRoutes) {
		long lastDate = 0;
		for(RRoute route : getRoutes()) {
			if (!includeHiddenRoutes && route.isHidden()) {
				continue;
			}
			long date = route.getArrival().getTimeUtc();
			if(date > lastDate) {
				lastDate = date;
			}
		}
		return lastDate * 1000L;
	}

	public String getTargetDestinationName() {
		RRoute route = getTargetDestinationRoute();
		// Null when there is no last flight or it yields no route.
		return route != null ? route.getArrival().getLocalizedCityName() : null;
	}
	
	public RRoute getTargetDestinationRoute() {
		RFlight flight = getLastFlight();
		// Null when the journey has no flights.
		return flight == null ? null : flight.getLastRoute(false, false);
	}

	public RealmList<RRoute> getRoutes() {
		// Routes come in the journey's stored order; getPhase sorts its own copy before relying on
		// time order.
		return realmGet$journey() != null ? realmGet$journey().getRoutes() : new RealmList<>();
	}
	
	public RealmList<RPassenger> getPassengers() {
		return realmGet$journey() != null ? realmGet$journey().getPassengers() : new RealmList<>();
	}

	@Override
	public List<IPassenger> getPassengersList() {
		return new ArrayList<>(getPassengers());
	}

	@Override
	public boolean isConfirmed() {
		// Compares the raw status string with CONFIRMED's stored value; isClosed below does the
		// same with CLOSED.
		return StringExtensionsKt.equals(realmGet$status(), IBooking.Status.CONFIRMED.getRealmValue());
	}

	public boolean isClosed() {
		return StringExtensionsKt.equals(realmGet$status(), IBooking.Status.CLOSED.getRealmValue());
	}

	@Override
	public String getDisplayStatus() {
		return realmGet$displayStatus();
	}

	/**
	 * The stored display status as the status whose value it holds (EMPTY without one, UNKNOWN
	 * for another); a confirmed booking that has happened by currentTime has been travelled.
	 */
	public EventHelper.BookingDisplayStatus getDisplayStatus(long currentTime) {
		// An empty stored string is handled like null and gives EMPTY.
		String stored = getDisplayStatus();
		if (stored == null || stored.isEmpty()) {
			return EventHelper.BookingDisplayStatus.EMPTY;
		}
		for (EventHelper.BookingDisplayStatus status : EventHelper.BookingDisplayStatus.values()) {
			if (status.getValue().equalsIgnoreCase(stored)) {
				// A match is case-insensitive. Only CONFIRMED is promoted, to TRAVELLED, once
				// currentTime is past the last visible arrival. For example, a stored CONFIRMED
				// value with the last arrival at 500,000 ms and a currentTime of 600,000 gives
				// TRAVELLED.
				return status == EventHelper.BookingDisplayStatus.CONFIRMED && hasHappenedBefore(currentTime)
						? EventHelper.BookingDisplayStatus.TRAVELLED
						: status;
			}
		}
		return EventHelper.BookingDisplayStatus.UNKNOWN;
	}

	@Override
	public REticket getEticket() {
		// Null when no journey is set.
		return realmGet$journey() != null ? realmGet$journey().getEticket() : null;
	}

	@Override
	public int getId() {
		return realmGet$id();
	}
	
	public void setId(int id) {
		realmSet$id(id);
	}
	
	@Override
	public String getBookingToken() {
		return realmGet$bookingToken();
	}

	public void setBookingToken(String bookingToken) {
		realmSet$bookingToken(bookingToken);
	}

	@Override
	public String getAuthToken() {
		return realmGet$authToken();
	}

	public void setAuthToken(String authToken) {
		realmSet$authToken(authToken);
	}

	public String getCheckinDeadline() {
		return realmGet$checkinDeadline();
	}

	public long getCreationDate() {
		// Unboxes the stored Long, which the constructor sets to 0.
		return realmGet$creationDate();
	}

	public void setCreationDate(Long creationDate) {
		realmSet$creationDate(creationDate);
	}

	public String getLockDate() {
		return realmGet$lockDate();
	}

	public int getNumberOfBags() {
		// An unset count reads as 0.
		return realmGet$numberOfBags() != null ? realmGet$numberOfBags() : 0;
	}

	public void setNumberOfBags(Integer numberOfBags) {
		realmSet$numberOfBags(numberOfBags);
	}

	public Integer getPassengerCount() {
		return realmGet$passengerCount();
	}

	public void setPassengerCount(Integer passengerCount) {
		realmSet$passengerCount(passengerCount);
	}
	
	public boolean getPaymentConfirmation() {
		// An unset confirmation reads as false.
		return realmGet$paymentConfirmation() != null ? realmGet$paymentConfirmation() : false;
	}

	public void setPaymentConfirmation(boolean paymentConfirmation) {
		realmSet$paymentConfirmation(paymentConfirmation);
	}

	public Float getPrice() {
		return realmGet$price();
	}

	public void setPrice(Float price) {
		realmSet$price(price);
	}

	@Override
	public String getStatus() {
		return realmGet$status();
	}

	public void setStatus(String status) {
		realmSet$status(status);
	}

	public void setDisplayStatus(String displayStatus) {
		realmSet$displayStatus(displayStatus);
	}

	@Override
	public RJourney getJourney() {
		return realmGet$journey();
	}

	public void setJourney(RJourney journey) {
		realmSet$journey(journey);
	}
	
	public RealmList<RInvoice> getInvoices() {
		return realmGet$invoices() != null ? realmGet$invoices() : new RealmList<>();
	}

	public void setInvoices(RealmList<RInvoice> invoices) {
		realmSet$invoices(invoices);
	}
	
	public RInsurance getInsurance() {
		return realmGet$insurance();
	}

	public void setInsurance(RInsurance insurance) {
		realmSet$insurance(insurance);
	}

    @Override
    public Integer getContactPassengerId() {
	    RJourney journey = getJourney();
	    // Null both without a journey and when the journey has no contact id.
	    return journey == null ? null : journey.getContactPersonPassengerId();
    }

	@Override
	public boolean getAreBagsChangesDisabled() {
		return realmGet$areBagsChangesDisabled() != null && realmGet$areBagsChangesDisabled();
	}

	public void setBagsChangesDisabled(Boolean bagsChangesDisabled) {
	    realmSet$areBagsChangesDisabled(bagsChangesDisabled);
	}

	public void setBookedAt(String bookedAt) {
		realmSet$bookedAt(bookedAt);
	}

    @Override
    public String getBookedAt() {
	    // An unset value reads as "", so equals treats a null bookedAt and an empty one as the
	    // same.
	    String result = realmGet$bookedAt();
	    if (result == null) {
	        result = "";
        }
        return result;
    }

	public RealmList<RFlight> getFlights() {
		return realmGet$journey() != null ? realmGet$journey().getFlights() : new RealmList<>();
	}

    @Override
    public List<IFlight> getFlightsList() {
	    return new ArrayList<>(getFlights());
    }

	public RFlight getLastFlight() {
		RealmList<RFlight> flights = getFlights();
		// Uses the journey's stored flight order; the null check keeps last() and first() off an
		// empty list.
		return flights.isEmpty() ? null : flights.last();
	}

	public RFlight getFirstFlight() {
		RealmList<RFlight> flights = getFlights();
		return flights.isEmpty() ? null : flights.first();
	}

	/**
	 * The first flight's first route and the last flight's last route (hidden and return ones included).
	 */
	public RRoute getFirstRoute() {
		RFlight firstFlight = getFirstFlight();
		return firstFlight != null ? firstFlight.getFirstRoute() : null;
	}

	public RRoute getLastRoute() {
		RFlight lastFlight = getLastFlight();
		return lastFlight != null ? lastFlight.getLastRoute() : null;
	}

	/**
	 * The first route of the way back; null when the booking has none.
	 */
	public RRoute getFirstRouteInReturnBooking() {
		// The first return route in stored route order, hidden routes included.
		for (RRoute route : getRoutes()) {
			if (route.isReturnRoute()) {
				return route;
			}
		}
		return null;
	}

	public RRoute getRouteById(String routeId) {
		// Delegates the lookup to the journey; null without one.
		return realmGet$journey() != null ? realmGet$journey().getRouteById(routeId) : null;
	}

	public RFlight getFlightById(String flightId) {
		for (RFlight flight : getFlights()) {
			// Objects.equals lets a null id match a flight whose id is also null.
			if (Objects.equals(flight.getFlightId(), flightId)) {
				return flight;
			}
		}
		return null;
	}

	/**
	 * The first route departing from or arriving at the given airport; null when none does.
	 */
	public RRoute getFirstRouteWithIata(String iata) {
		for (RRoute route : getRoutes()) {
			// The departure side is checked through the route's own helper and the arrival side by
			// station id.
			if (route.isDepartureAirport(iata) || Objects.equals(route.getArrival().getStationId(), iata)) {
				return route;
			}
		}
		return null;
	}

	/**
	 * The first flight with a route departing from or arriving at the given airport; null when none does.
	 */
	public RFlight getFirstFlightWithIata(String iata) {
		for (RFlight flight : getFlights()) {
			for (RRoute route : flight.getRoutes()) {
				if (route.isDepartureAirport(iata) || Objects.equals(route.getArrival().getStationId(), iata)) {
					return flight;
				}
			}
		}
		return null;
	}

	/**
	 * The passenger who is the booking's contact person; null without a journey or such a passenger.
	 */
	public RPassenger getContactPersonPassenger() {
		RJourney journey = realmGet$journey();
		Integer contactId = journey != null ? journey.getContactPersonPassengerId() : null;
		// contactId is non-null only when journey is, so the lookup runs only with a journey.
		return contactId != null ? journey.getPassengerById(contactId) : null;
	}

	/**
	 * Every route's departure and arrival in travel order: departure, arrival, next departure...
	 */
	public List<RDepartureArrival> getAllDepartureArrivals() {
		// Includes hidden routes and keeps stored route order.
		List<RDepartureArrival> result = new ArrayList<>();
		for (RRoute route : getRoutes()) {
			result.add(route.getDeparture());
			result.add(route.getArrival());
		}
		return result;
	}

	/**
	 * The stops in travel order, each as the arrival there and the departure from there: the origin has no
	 * arrival, the final destination no departure.
	 */
	public List<kotlin.Pair<RDepartureArrival, RDepartureArrival>> getDepartureArrivals() {
		List<kotlin.Pair<RDepartureArrival, RDepartureArrival>> result = new ArrayList<>();
		// Carries the previous route's arrival forward. Routes A→B and B→C give (null, A dep), (B
		// arr, B dep) and (C arr, null). No routes give an empty list, because arrival stays null
		// and no final pair is added.
		RDepartureArrival arrival = null;
		for (RRoute route : getRoutes()) {
			result.add(new kotlin.Pair<>(arrival, route.getDeparture()));
			arrival = route.getArrival();
		}
		if (arrival != null) {
			result.add(new kotlin.Pair<>(arrival, null));
		}
		return result;
	}

	/**
	 * The codes of the airports and stations the booking passes, each once.
	 */
	public List<String> getAirportsAndStations() {
		// Keeps first-seen order; contains is a linear scan, so the cost grows with the square of
		// the stop count.
		List<String> codes = new ArrayList<>();
		for (RDepartureArrival departureArrival : getAllDepartureArrivals()) {
			if (!codes.contains(departureArrival.getStationId())) {
				codes.add(departureArrival.getStationId());
			}
		}
		return codes;
	}

	/**
	 * Travel documents are needed when the journey's document options ask for them (at booking or check-in).
	 */
	public boolean isPassportInfoNeeded() {
		RJourney journey = realmGet$journey();
		RDocumentOptions options = journey != null ? journey.getDocumentOptions() : null;
		// No journey or no document options means documents are not needed.
		return options != null && options.getDocumentRequirement() != IDocumentOptions.DocumentNeedPhase.NEVER.getFlag();
	}

	/**
	 * Every passenger has a travel document number.
	 */
	public boolean isPassportInfoFilled() {
		// A booking with no passengers counts as filled, and an empty card number counts as
		// missing.
		for (RPassenger passenger : getPassengers()) {
			RTravelDocument document = passenger.getTravelDocument();
			if (document == null || document.getCardno() == null || document.getCardno().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public boolean isPassportInfoActionRequired() {
		// Documents need action only when they are needed and at least one passenger lacks a
		// number.
		return isPassportInfoNeeded() && !isPassportInfoFilled();
	}

	public boolean isMissingTravelDocuments() {
		// Same answer as isPassportInfoActionRequired.
		return isPassportInfoActionRequired();
	}

	/**
	 * Travel documents can be edited until the trip has happened.
	 */
	public boolean isPassportInfoEditEnabled(long timeInMs) {
		// Uses hasHappenedBefore with hidden routes left out, so a hidden route arriving later
		// does not keep editing open.
		return !hasHappenedBefore(timeInMs);
	}

	public boolean doInfantsHaveStroller() {
		RJourney journey = realmGet$journey();
		// False without a journey or without infant conditions.
		return journey != null && journey.getInfantsConditions() != null && journey.getInfantsConditions().getTrolley();
	}

	public boolean isRefunding() {
		RJourney journey = realmGet$journey();
		// False without a journey.
		return journey != null && journey.hasPendingRefund();
	}

	public boolean hasAnyInsurance() {
		// True as soon as one passenger has insurance; no passengers gives false.
		for (RPassenger passenger : getPassengers()) {
			if (passenger.hasInsurance()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether insurance can be offered to any passenger: to all when the feature config allows US passengers, else to
	 * those whose nationality is unknown or not in the unsupported insurance countries (the insurance screen's rule).
	 */
	public boolean hasAnyPassengerEligibleForInsurance(FeatureConfig featureConfig, ResourcesHelper resources) {
		// The country list is read once per call. Nationalities are lowercased with Locale.ROOT
		// before the lookup, so "Ab" is checked as "ab".
		List<String> unsupportedCountries = Arrays.asList(resources.getStringArray(R.array.us_unsupported_insurance_countries));
		for (RPassenger passenger : getPassengers()) {
			String nationality = passenger.getNationality();
			// With the feature flag on, the first passenger returns true, but a booking with no
			// passengers still returns false.
			if (featureConfig.isInsuranceEnabledForUsPassengers() || nationality == null || nationality.trim().isEmpty()
					|| !unsupportedCountries.contains(nationality.toLowerCase(Locale.ROOT))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Meals can be ordered until 48 hours before the first departure.
	 */
	public boolean isTooLateToOrderMeals() {
		// 48 h is 172,800,000 ms. A first departure at 200,000,000 ms becomes too late once the
		// clock passes 27,200,000.
		return System.currentTimeMillis() > getFirstDateUtc() - 48L * 60L * 60L * 1000L;
	}

	public boolean hasServicePackage() {
		return getServicePackage() != com.draviria.android.managemybooking.model.ServicePackage.NONE;
	}

	/**
	 * Advance passenger information is asked for (the booking's pax ATA flag).
	 */
	public boolean isApaxiRequired() {
		// Reads the same flag as getHasPaxata; isApaxiActionRequired below returns the same value.
		return getHasPaxata();
	}

	public boolean isApaxiActionRequired() {
		return isApaxiRequired();
	}

	/**
	 * Bags can be changed until the journey's bag lock interval (hours) before the first
	 * departure; without an interval it is never too late.
	 */
	public boolean isTooLateToChangeBaggage(long timeInMs) {
		Integer interval = realmGet$journey() != null ? realmGet$journey().getBagsLockInterval() : null;
		// The interval is widened to long before multiplying. An interval of 3 gives 10,800,000 ms
		// before the first departure.
		return interval != null && timeInMs > getFirstDateUtc() - interval * 60L * 60L * 1000L;
	}

	/**
	 * The first flight's first route's departure time in UTC seconds; null without one.
	 */
	public Long getFirstRouteDepartureTimeUtc() {
		// Seconds, as stored, unlike getFirstDateUtc's milliseconds. It uses the first flight's
		// first route, not the earliest departure over all routes.
		RFlight firstFlight = getFirstFlight();
		RRoute firstRoute = firstFlight != null ? firstFlight.getFirstRoute() : null;
		return firstRoute != null && firstRoute.getDeparture() != null ? firstRoute.getDeparture().getTimeUtc() : null;
	}

	/**
	 * Which vehicles the routes use (a route without a vehicle type is a plane).
	 */
	public VehicleCombinationType getVehicleCombinationType() {
		// Each flag is OR-ed over all routes, so a single route of a kind is enough to set it.
		boolean hasPlane = false, hasTrain = false, hasBus = false;
		for (RRoute route : getRoutes()) {
			hasPlane |= route.isAircraftRoute();
			hasTrain |= route.isTrainRoute();
			hasBus |= route.isBusRoute();
		}
		return VehicleCombinationType.Companion.forCombination(hasPlane, hasTrain, hasBus);
	}

	public String getShareUrlType() {
		// Only a train-only or bus-only combination gets its own key; every other combination,
		// mixed ones included, returns "flight".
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
	 * A return booking is one with a return route anywhere.
	 */
	public boolean isReturn() {
		// Hidden routes count too.
		for(RRoute route : getRoutes()) {
			if(route.isReturnRoute()) {
				return true;
			}
		}
		return false;
	}

	public boolean isRefunded() {
		// Compares the display status string, not the status string, with REFUNDED's stored value.
		return StringExtensionsKt.equals(realmGet$displayStatus(), IBooking.DisplayStatus.REFUNDED.getRealmValue());
	}

	@Override
	public DateTime getLastArrivalTimeUtc() {
		DateTime result;
		// Exceptions from reading the route data fall back to epoch 0. No routes also gives epoch
		// 0, because getLastDateUtc returns 0.
		try {
			long lastDate = getLastDateUtc();
			result = JodaTimeExtensionsKt.toDateTime(lastDate);
		} catch (NullPointerException | IndexOutOfBoundsException e) {
			result = null;
		}

		return result != null ? result : new DateTime(0);
	}

    @Override
    public List<IInvoice> getInvoicesList() {
	    return new ArrayList<>(getInvoices());
    }

    @Override
    public List<IAdditionalBooking> getAdditionalBookingList() {
        // Returns a new empty list without a journey; otherwise it copies the journey's list.
        if (realmGet$journey() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(realmGet$journey().getAdditionalBookings());
    }

    @Override
	public int compareTo(Object object) {
		return compareTo((RBooking) object);
	}

	public int compareTo(RBooking booking) {
		// Long.signum keeps the result at -1, 0 or 1. Earlier first departures sort first, and
		// bookings without routes sort last because their first date is Long.MAX_VALUE.
		return Long.signum(getFirstDateUtc() - booking.getFirstDateUtc());
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		
		if (!(other instanceof RBooking)) {
			return false;
		}

		RBooking booking = (RBooking)other;
		// Compares the id and then field by field. sandbox, hasPaxata and the dismissed flags go
		// through null-to-false getters, so null equals false there. isPassThrough,
		// areBagsChangesDisabled and hasHoldBagsAvailable are compared raw, so null and false
		// differ.
		return getId() == booking.getId()
				&& Objects.equals(getBookingToken(), booking.getBookingToken())
				&& Objects.equals(getAuthToken(), booking.getAuthToken())
				&& Objects.equals(getCheckinDeadline(), booking.getCheckinDeadline())
				&& Objects.equals(getCreationDate(), booking.getCreationDate())
				&& Objects.equals(getLockDate(), booking.getLockDate())
				&& Objects.equals(getNumberOfBags(), booking.getNumberOfBags())
				&& Objects.equals(getPassengerCount(), booking.getPassengerCount())
				&& Objects.equals(getPaymentConfirmation(), booking.getPaymentConfirmation())
				&& Objects.equals(isSandbox(), booking.isSandbox())
				&& Objects.equals(realmGet$isPassThrough(), booking.realmGet$isPassThrough())
				&& Objects.equals(getPrice(), booking.getPrice())
				&& Objects.equals(getStatus(), booking.getStatus())
				&& Objects.equals(getDisplayStatus(), booking.getDisplayStatus())
				&& Objects.equals(realmGet$areBagsChangesDisabled(), booking.realmGet$areBagsChangesDisabled())
				&& Objects.equals(realmGet$hasHoldBagsAvailable(), booking.realmGet$hasHoldBagsAvailable())
				&& Objects.equals(getHasPaxata(), booking.getHasPaxata())
				&& Objects.equals(getFareType(), booking.getFareType())
				&& Objects.equals(getPaidGuarantee(), booking.getPaidGuarantee())
				&& Objects.equals(getGuaranteeBanner(), booking.getGuaranteeBanner())
				&& Objects.equals(getBookedAt(), booking.getBookedAt())
                && Objects.equals(getWasNotificationBannerDismissed(), booking.getWasNotificationBannerDismissed())
                && Objects.equals(getWasGeofenceBannerDismissed(), booking.getWasGeofenceBannerDismissed())
				&& Objects.equals(getJourney(), booking.getJourney())
				&& Objects.equals(getInvoices(), booking.getInvoices())
				&& Objects.equals(getInsurance(), booking.getInsurance())
				&& Objects.equals(getServicePackageRuleset(), booking.getServicePackageRuleset())
				&& Objects.equals(getBlockers(), booking.getBlockers())
				&& Objects.equals(getRefundApplications(), booking.getRefundApplications())
				&& Objects.equals(getRefundOffers(), booking.getRefundOffers())
				&& Objects.equals(getEmergencyBanners(), booking.getEmergencyBanners())
                && Objects.equals(getStatusBanners(), booking.getStatusBanners());
	}
	
	@Override
	public int hashCode() {
		// Depends on the id alone, which equals always compares, so equal bookings share a hash.
		return ObjectExtensionsKt.hash(realmGet$id());
	}
	
	@Override
	public String toString() {
		// The placeholder id prints as an empty string.
		if(getId() == -1) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(realmGet$id());
		// Each missing link, from target route to flight, first route and departure, stops the
		// text at the bare id.
		RRoute targetDestinationRoute = getTargetDestinationRoute();
		if(targetDestinationRoute == null) {
			return sb.toString();
		}

		// The origin shown is the first route of the flight that holds the target route, not
		// necessarily the booking's first route.
		RFlight flight = targetDestinationRoute.getFlight();
		if(flight == null) {
			return sb.toString();
		}

		RRoute firstRoute = flight.getFirstRoute();
		if(firstRoute == null) {
			return sb.toString();
		}
		
		RDepartureArrival departureArrival = firstRoute.getDeparture();
		if (departureArrival == null) {
			return sb.toString();
		}
		
		// Full form: "7: <origin city> -> <target city> (happened: false,  last date: yyyy-MM-dd
		// HH:mm)".
		sb.append(": ");
		sb.append(departureArrival.getLocalizedCityName());
		sb.append(" -> ");
		sb.append(getTargetDestinationName());

		sb.append(" (happened: ");
		sb.append(hasHappened());
		sb.append(", ");
        sb.append(" last date: ");
        DateTime lastDate = JodaTimeExtensionsKt.toDateTime(getLastDateUtc());
		sb.append(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").print(lastDate));
		sb.append(")");

		return sb.toString();
	}
	
	// The id of a placeholder booking that stands for no booking.
	public static final int INVALID_ID = -1;

	// The booking's display status as the booking header shows it: its label, and its colour (positive when
	// confirmed, informative while pending, warning when an action is required, neutral otherwise).
	public static String getDisplayStatusString(ResourcesHelper resources, EventHelper.BookingDisplayStatus status) {
		// null is handled before the switch, because switching on a null enum throws
		// NullPointerException. Statuses without a case, such as EMPTY or UNKNOWN, also get the
		// unknown label.
		if (status == null) return resources.getString(R.string.mmb_bookinglist_item_status_unknown);
		switch (status) {
			case ACTION_REQUIRED: return resources.getString(R.string.mobile_core_notification_badge_action_required);
			case PENDING: return resources.getString(R.string.mmb_bookinglist_item_status_processing);
			case CONFIRMED: return resources.getString(R.string.mmb_bookinglist_item_status_confirmed);
			case TRAVELLED: return resources.getString(R.string.mmb_bookinglist_item_status_traveled);
			case REFUNDING: return resources.getString(R.string.mmb_bookinglist_item_status_refunding);
			case REFUNDED: return resources.getString(R.string.mmb_bookinglist_item_status_refunded);
			default: return resources.getString(R.string.mmb_bookinglist_item_status_unknown);
		}
	}

	public static int getDisplayStatusColor(ResourcesHelper resources, EventHelper.BookingDisplayStatus status) {
		// null is checked first for the same reason as in the label helper; TRAVELLED, REFUNDING,
		// REFUNDED and the rest share the light ink colour.
		if (status == null) return resources.getColor(R.color.orbit_ink_light);
		switch (status) {
			case CONFIRMED: return resources.getColor(R.color.orbit_green_normal);
			case PENDING: return resources.getColor(R.color.orbit_blue_normal);
			case ACTION_REQUIRED: return resources.getColor(R.color.orbit_orange_normal);
			default: return resources.getColor(R.color.orbit_ink_light);
		}
	}

	// Placeholder booking that only carries an id and reports itself as empty
	public static RBooking getEmptyInstance(final int bookingId) {
		// Anonymous unmanaged subclass: getId returns bookingId, isEmpty returns true, and
		// compareTo defers to RBooking's version.
		return new RBooking() {
			@Override
            public int compareTo(Object object) {
				return super.compareTo(object);
			}

			@Override
            public int getId() {
				return bookingId;
			}

			@Override
            public boolean isEmpty() {
				return true;
			}
		};
	}

	/**
	 * Real bookings are never empty; only the getEmptyInstance placeholder answers true.
	 */
	public boolean isEmpty() {
		return false;
	}

	/**
	 * The realmGet$/realmSet$ pairs below are the only code that touches the fields directly; the
	 * getters and setters above all go through them.
	 */
	@Override
	public Boolean realmGet$areBagsChangesDisabled() {
		return areBagsChangesDisabled;
	}

	@Override
	public String realmGet$authToken() {
		return authToken;
	}

	@Override
	public RealmList<RBlocker> realmGet$blockers() {
		return blockers;
	}

	@Override
	public String realmGet$bookedAt() {
		return bookedAt;
	}

	@Override
	public String realmGet$bookingToken() {
		return bookingToken;
	}

	@Override
	public String realmGet$checkinDeadline() {
		return checkinDeadline;
	}

	@Override
	public Long realmGet$creationDate() {
		return creationDate;
	}

	@Override
	public String realmGet$displayStatus() {
		return displayStatus;
	}

	@Override
	public RealmList<REmergencyBanner> realmGet$emergencyBanners() {
		return emergencyBanners;
	}

	@Override
	public String realmGet$fareType() {
		return fareType;
	}

	@Override
	public String realmGet$guaranteeBanner() {
		return guaranteeBanner;
	}

	@Override
	public Boolean realmGet$hasHoldBagsAvailable() {
		return hasHoldBagsAvailable;
	}

	@Override
	public Boolean realmGet$hasPaxata() {
		return hasPaxata;
	}

	@Override
	public int realmGet$id() {
		// hashCode reads the id through this accessor, not through getId.
		return id;
	}

	@Override
	public RInsurance realmGet$insurance() {
		return insurance;
	}

	@Override
	public RealmList<RInvoice> realmGet$invoices() {
		return invoices;
	}

	@Override
	public Boolean realmGet$isPassThrough() {
		return isPassThrough;
	}

	@Override
	public RJourney realmGet$journey() {
		// The route, flight, passenger and eticket getters start from this value.
		return journey;
	}

	@Override
	public String realmGet$lockDate() {
		return lockDate;
	}

	@Override
	public Integer realmGet$numberOfBags() {
		return numberOfBags;
	}

	@Override
	public String realmGet$paidGuarantee() {
		return paidGuarantee;
	}

	@Override
	public Integer realmGet$passengerCount() {
		return passengerCount;
	}

	@Override
	public Boolean realmGet$paymentConfirmation() {
		return paymentConfirmation;
	}

	@Override
	public Float realmGet$price() {
		// May be null once set so; getPrice passes it through without a default.
		return price;
	}

	@Override
	public RealmList<RRefundApplication> realmGet$refundApplications() {
		return refundApplications;
	}

	@Override
	public RealmList<RRefundOffer> realmGet$refundOffers() {
		return refundOffers;
	}

	@Override
	public Boolean realmGet$sandbox() {
		// isSandbox maps a null here to false.
		return sandbox;
	}

	@Override
	public RServicePackageRuleset realmGet$servicePackageRuleset() {
		return servicePackageRuleset;
	}

	@Override
	public String realmGet$status() {
		return status;
	}

	@Override
	public RealmList<RStatusBanner> realmGet$statusBanners() {
		return statusBanners;
	}

	@Override
	public Boolean realmGet$wasGeofenceBannerDismissed() {
		return wasGeofenceBannerDismissed;
	}

	@Override
	public Boolean realmGet$wasNotificationBannerDismissed() {
		return wasNotificationBannerDismissed;
	}

	/**
	 * Setters accept null for boxed fields; the readers above supply the fallbacks.
	 */
	@Override
	public void realmSet$areBagsChangesDisabled(Boolean areBagsChangesDisabled) {
		this.areBagsChangesDisabled = areBagsChangesDisabled;
	}

	@Override
	public void realmSet$authToken(String authToken) {
		this.authToken = authToken;
	}

	@Override
	public void realmSet$blockers(RealmList<RBlocker> blockers) {
		this.blockers = blockers;
	}

	@Override
	public void realmSet$bookedAt(String bookedAt) {
		this.bookedAt = bookedAt;
	}

	@Override
	public void realmSet$bookingToken(String bookingToken) {
		this.bookingToken = bookingToken;
	}

	@Override
	public void realmSet$checkinDeadline(String checkinDeadline) {
		this.checkinDeadline = checkinDeadline;
	}

	/**
	 * A null stored here makes getCreationDate throw on unboxing.
	 */
	@Override
	public void realmSet$creationDate(Long creationDate) {
		this.creationDate = creationDate;
	}

	@Override
	public void realmSet$displayStatus(String displayStatus) {
		this.displayStatus = displayStatus;
	}

	@Override
	public void realmSet$emergencyBanners(RealmList<REmergencyBanner> emergencyBanners) {
		this.emergencyBanners = emergencyBanners;
	}

	@Override
	public void realmSet$fareType(String fareType) {
		this.fareType = fareType;
	}

	@Override
	public void realmSet$guaranteeBanner(String guaranteeBanner) {
		this.guaranteeBanner = guaranteeBanner;
	}

	@Override
	public void realmSet$hasHoldBagsAvailable(Boolean hasHoldBagsAvailable) {
		this.hasHoldBagsAvailable = hasHoldBagsAvailable;
	}

	@Override
	public void realmSet$hasPaxata(Boolean hasPaxata) {
		this.hasPaxata = hasPaxata;
	}

	@Override
	public void realmSet$id(int id) {
		// Sets the primary key that equals and hashCode depend on.
		this.id = id;
	}

	@Override
	public void realmSet$insurance(RInsurance insurance) {
		this.insurance = insurance;
	}

	@Override
	public void realmSet$invoices(RealmList<RInvoice> invoices) {
		this.invoices = invoices;
	}

	@Override
	public void realmSet$isPassThrough(Boolean isPassThrough) {
		this.isPassThrough = isPassThrough;
	}

	@Override
	public void realmSet$journey(RJourney journey) {
		// With null, the journey-derived getters switch to their empty-list or null fallbacks.
		this.journey = journey;
	}

	@Override
	public void realmSet$lockDate(String lockDate) {
		this.lockDate = lockDate;
	}

	@Override
	public void realmSet$numberOfBags(Integer numberOfBags) {
		this.numberOfBags = numberOfBags;
	}

	@Override
	public void realmSet$paidGuarantee(String paidGuarantee) {
		this.paidGuarantee = paidGuarantee;
	}

	@Override
	public void realmSet$passengerCount(Integer passengerCount) {
		this.passengerCount = passengerCount;
	}

	@Override
	public void realmSet$paymentConfirmation(Boolean paymentConfirmation) {
		this.paymentConfirmation = paymentConfirmation;
	}

	@Override
	public void realmSet$price(Float price) {
		// The constructor's default of 0 is replaced by whatever is passed, null included.
		this.price = price;
	}

	@Override
	public void realmSet$refundApplications(RealmList<RRefundApplication> refundApplications) {
		this.refundApplications = refundApplications;
	}

	@Override
	public void realmSet$refundOffers(RealmList<RRefundOffer> refundOffers) {
		this.refundOffers = refundOffers;
	}

	@Override
	public void realmSet$sandbox(Boolean sandbox) {
		this.sandbox = sandbox;
	}

	@Override
	public void realmSet$servicePackageRuleset(RServicePackageRuleset servicePackageRuleset) {
		this.servicePackageRuleset = servicePackageRuleset;
	}

	@Override
	public void realmSet$status(String status) {
		this.status = status;
	}

	@Override
	public void realmSet$statusBanners(RealmList<RStatusBanner> statusBanners) {
		this.statusBanners = statusBanners;
	}

	@Override
	public void realmSet$wasGeofenceBannerDismissed(Boolean wasGeofenceBannerDismissed) {
		this.wasGeofenceBannerDismissed = wasGeofenceBannerDismissed;
	}

	@Override
	public void realmSet$wasNotificationBannerDismissed(Boolean wasNotificationBannerDismissed) {
		// getWasNotificationBannerDismissed reads a null stored here as false.
		this.wasNotificationBannerDismissed = wasNotificationBannerDismissed;
	}

}
