package com.evtevia.skypicker.realm;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IFlight;
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute;
import com.draviria.android.shared.utils.extension.ObjectExtensionsKt;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Realm entity for one flight: an ordered list of routes built from booking flight responses.
 */
public class RFlight extends RealmObject implements IFlight {
    private String flightId;
    private RJourney journey;
    private RealmList<RRoute> routes;
    private @Nullable Integer numberInDestination;

    // Affiliate services ordered for this flight (set when their web page confirms an order).
    private boolean parking;
    private boolean transferFromAirport;
    private boolean activities;

    public RFlight() {
        // required by Realm
    }

    @SuppressLint("CheckResult")
    public RFlight(RJourney journey, List<FlightResponse> flightResponses) {
        this.journey = journey;
        this.routes = new RealmList<>();

        if (flightResponses != null) {
            // ID is made of all flight IDs joined by ':'
            this.flightId = Observable.fromIterable(flightResponses)
                    .map(FlightResponse::getId)
                    .reduce((s, s2) -> s + ":" + s2)
                    .blockingGet();
            // Stays null when flightResponses is null.
            this.numberInDestination = flightResponses.size();

            for (FlightResponse flightResponse : flightResponses) {
                // Each route keeps a back-reference to this flight.
                RRoute route = new RRoute(this, flightResponse);
                this.routes.add(route);
            }
        }
    }

    public String getFlightId() {
        return flightId;
    }

    public RJourney getJourney() {
        return journey;
    }

    public Integer getNumberInDestination() {
        return numberInDestination;
    }

    public RealmList<RRoute> getRoutes() {
        // Never returns null. The fallback list is new on each call, so adding to it does not
        // change this flight.
        return routes != null ? routes : new RealmList<>();
    }

    @Override
    public List<IRoute> getRoutesList() {
        return new ArrayList<>(getRoutes());
    }

    /**
     * @param routeId Route ID
     * @return Route or {@code null} when passed {@code routeId} doesn't match
     */
    public @Nullable RRoute getRouteById(String routeId) {
        for (RRoute route : getRoutes()) {
            // routeId must not be null.
            if (routeId.equals(route.getRouteId())) {
                return route;
            }
        }

        return null;
    }

    /**
     * @return First route or null if not exist
     */
    public @Nullable RRoute getFirstRoute() {
        RealmList<RRoute> routes = getRoutes();
        return routes.isEmpty() ? null : routes.first();
    }

    /**
     * @param showHidden    True to contain also routes marked as hidden
     * @param showReturn    True to contain also routes marked as return
     * @return Last route or null if not exist
     */
    public @Nullable RRoute getLastRoute(boolean showHidden, boolean showReturn) {
        RRoute result = null;

        RealmList<RRoute> routes = getRoutes();

        if(routes.isEmpty()) {
            return null;
        }

        // No filtering is needed, so the plain last route is the answer.
        if(showHidden && showReturn) {
            return routes.last();
        }

        // Hidden routes are skipped, and the first return route ends the scan. The result is the
        // last visible outbound route. It is null when all such routes are hidden or the first
        // route is a return.
        for(RRoute route : routes) {
            if(!showHidden && route.isHidden()) {
                continue;
            }
            if(!showReturn && route.isReturnRoute()) {
                break;
            }

            result = route;
        }

        return result;
    }

    public boolean getParking() { return parking; }
    public void setParking(boolean parking) { this.parking = parking; }
    public boolean hasParking() { return parking; }

    public boolean getTransferFromAirport() { return transferFromAirport; }
    public void setTransferFromAirport(boolean transferFromAirport) { this.transferFromAirport = transferFromAirport; }
    public boolean hasTransferFromAirport() { return transferFromAirport; }

    /**
     * A flight's ground transfers are no longer stored (Realm migration 73 to 74 dropped the list and its classes),
     * so no stored flight has any.
     */
    public List<RTransfer> getTransfers() { return new ArrayList<>(); }

    public boolean getActivities() { return activities; }
    public void setActivities(boolean activities) { this.activities = activities; }
    public boolean hasActivities() { return activities; }

    /**
     * The id of the booking this flight belongs to, through its journey.
     */
    public int getBookingId() {
        return getJourney().getBookingId();
    }

    /**
     * The last visible route before the way back.
     */
    public @Nullable RRoute getLastNonReturnRoute() {
        return getLastRoute(false, false);
    }

    /**
     * The last route, hidden and return ones included.
     */
    public @Nullable RRoute getLastRoute() {
        return getLastRoute(true, true);
    }

    public boolean isFirstRouteTrainOrBusRoute() {
        RRoute firstRoute = getFirstRoute();
        return firstRoute != null && (firstRoute.isTrainRoute() || firstRoute.isBusRoute());
    }

    /**
     * The flight after this one in its journey, or null when this is the journey's last flight.
     */
    public @Nullable RFlight getNextFlightInJourney() {
        RealmList<RFlight> flights = getJourney().getFlights();
        int index = flights.indexOf(this);
        return index >= 0 && index + 1 < flights.size() ? flights.get(index + 1) : null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RFlight)) {
            return false;
        }

        RFlight rFlight = (RFlight) object;

        return Objects.equals(getFlightId(), rFlight.getFlightId())
                && Objects.equals(getNumberInDestination(), rFlight.getNumberInDestination())
                && Objects.equals(getRoutes(), rFlight.getRoutes());
    }

    @Override
    public int hashCode() {
        // Only flightId is hashed, which agrees with equals because equal flights share flightId.
        return ObjectExtensionsKt.hash(this.flightId);
    }
}
