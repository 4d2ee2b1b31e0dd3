/*
 * Abstract base for timeline events marking arrival at a route's destination, built from an RRoute
 * or restored from a Parcel. The constructor derives the superclass arguments from the route's
 * arrival data and keeps the localized city name and station id for subclass titles. writeToParcel
 * and the Parcel constructor append these two strings after the superclass state, in the same
 * order.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.exploreairport.view.HotelsData;
import com.evtevia.skypicker.realm.RRoute;

public abstract class ArrivalTimelineEvent extends ExploreAirportTimelineEvent {

    protected String arrivalCity;
    protected String arrivalAirport;

    public ArrivalTimelineEvent(
        ResourcesHelper resources,
        UnitsHelper unitsHelper,
        PlacesCache placesCache,
        RRoute route,
        int nthOfType,
        long flightDuration
    ) {
        // Route times are scaled by 1000 to milliseconds. The city id comes from placesCache for
        // the arrival station when found, else from the route itself, so the lookup runs once for
        // the test and again for the value.
        super(
            resources,
            unitsHelper,
            route.getArrival().getTime() * 1000L,
            nthOfType,
            placesCache.getCityIdByPlaceId(route.getArrival().getStationId()) != null
                ? placesCache.getCityIdByPlaceId(route.getArrival().getStationId())
                : route.getArrival().getCityId(),
            route.getArrival().getLocalizedCityName(),
            route.getBookingId().intValue(),
            route.getArrival().getStationId(),
            getHotelDataFromRoute(route),
            route.isAircraftRoute(),
            flightDuration
        );
        this.arrivalCity = route.getArrival().getLocalizedCityName();
        this.arrivalAirport = route.getArrival().getStationId();
    }

    @Override
    public String getTime() {
        // Formats the arrival timestamp as a local date-time and shows the time only.
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor: arrivalCity, then arrivalAirport.
        dest.writeString(this.arrivalCity);
        dest.writeString(this.arrivalAirport);
    }

    private static HotelsData getHotelDataFromRoute(RRoute route) {
        // The next-flight departure becomes the second date only when a following route exists,
        // otherwise null; both times are UTC seconds scaled to milliseconds.
        RRoute nextFlight = route.getNextRouteInFlight();
        return new HotelsData(
            JodaTimeExtensionsKt.toDateTime(route.getArrival().getTimeUtc() * 1000L),
            nextFlight != null ? JodaTimeExtensionsKt.toDateTime(nextFlight.getDeparture().getTimeUtc() * 1000L) : null,
            route.getPassengersBirthdays()
        );
    }

    protected ArrivalTimelineEvent(Parcel in) {
        super(in);
        this.arrivalCity = in.readString();
        this.arrivalAirport = in.readString();
    }

    @Override
    public int getImageActive() {
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }
}
