/*
 * Shared base for timeline events about reaching the departure place before a route, timed two
 * hours before the route's departure. The constructor derives all arguments for
 * ExploreAirportTimelineEvent from one RRoute, including a city id that PlacesCache looks up by
 * departure station id and a hotel stay window. It also keeps the departure city and station for
 * subclass titles. Both extra fields are appended to the parcel after the superclass data and read
 * back in the same order.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.model.exploreairport.view.HotelsData;
import com.evtevia.skypicker.realm.RRoute;

public abstract class PlaceArrivalTimelineEvent extends ExploreAirportTimelineEvent {

    protected String departureCity;
    protected String departureAirport;

    public PlaceArrivalTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, PlacesCache cache,
                                     RRoute route, @ColorInt int color, long currentTime) {
        // With a departure of 1_700_000_000 s, the timestamp is 1_700_000_000_000 - 7_200_000 =
        // 1_699_992_800_000 ms.
        super(resources, unitsHelper, route.getDeparture().getTime() * 1000L - 2 * 60 * 60 * 1000L, // 2 hours before departure
                color, cache.getCityIdByPlaceId(route.getDeparture().getStationId()),
                route.getDeparture().getLocalizedCityName(), route.getBookingId(),
                route.getDeparture().getStationId(), getHotelDataFromRoute(route), route.isAircraftRoute(), currentTime);

        departureAirport = route.getDeparture().getStationId();
        departureCity = route.getDeparture().getLocalizedCityName();
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_airport_arrival_note);
    }

    @Override
    public String getTime() {
        // Formats this event's own timestamp, so the label shows the time two hours before
        // departure, not the departure itself.
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp().longValue()),
                UnitsHelper.TimeOutput.TIME);
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(departureCity);
        parcel.writeString(departureAirport);
    }

    private static HotelsData getHotelDataFromRoute(RRoute route) {
        // The stay window runs from one day before the UTC departure time up to that departure,
        // and it carries the passengers' birthdays. This window uses getTimeUtc, whereas the event
        // timestamp uses getTime.
        return new HotelsData(JodaTimeExtensionsKt.toDateTime(route.getDeparture().getTimeUtc() * 1000).minusDays(1),
                JodaTimeExtensionsKt.toDateTime(route.getDeparture().getTimeUtc() * 1000), route.getPassengersBirthdays());
    }

    protected PlaceArrivalTimelineEvent(Parcel parcel) {
        // Reads must mirror writeToParcel: superclass data first, then the city, then the airport.
        super(parcel);
        departureCity = parcel.readString();
        departureAirport = parcel.readString();
    }

    @Override
    public int getImageActive() {
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

}
