/*
 * Entry for transport away from the airport, dated a few minutes after the route's arrival. The
 * delay depends on whether the booking has hold bags, which is read through route, flight, journey
 * and booking. The event supplies drawables for both the active and inactive states rather than
 * -1. It is never ongoing and returns no time-of-day label.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.managemybooking.extension.ManageMyBookingExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class TransportFromAirportTimelineEvent extends TimelineEvent {

    public TransportFromAirportTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper,
                                             RRoute route, @ColorInt int color, long currentTime) {
        // The timestamp comes from a static helper because no instance code can run before the
        // super call.
        super(resources, unitsHelper, getArrivalTimestamp(route), color, currentTime);
    }

    // Arrival time plus 15 minutes with hold bags, 5 minutes without
    private static long getArrivalTimestamp(RRoute route) {
        // With an arrival of 1_700_000_000 s and hold bags, the result is 1_700_000_000_000 +
        // 900_000 = 1_700_000_900_000 ms. Without hold bags it adds 300_000, giving
        // 1_700_000_300_000.
        long bagsTimeInMillis = ManageMyBookingExtensionsKt.getHasHoldBags(route.getFlight().getJourney().getBooking()) ?
                15 * 60 * 1000L : 5 * 60 * 1000L;
        return route.getArrival().getTime() * 1000L + bagsTimeInMillis;
    }

    @NonNull
    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_transport_from_airport_title);
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_transport_from_airport_note);
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_bus);
    }

    @Override
    public String getTime() {
        // Null replaces the formatted time that TimelineEvent.getTime would produce.
        return null;
    }

    // parcel

    public static final Creator<TransportFromAirportTimelineEvent> CREATOR = new Creator<TransportFromAirportTimelineEvent>() {
        @Override
        public TransportFromAirportTimelineEvent createFromParcel(Parcel parcel) {
            return new TransportFromAirportTimelineEvent(parcel);
        }

        @Override
        public TransportFromAirportTimelineEvent[] newArray(int size) {
            return new TransportFromAirportTimelineEvent[size];
        }
    };

    private TransportFromAirportTimelineEvent(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_transport_from_airport;
    }

    @Override
    public int getImageInactive() {
        return R.drawable.timeline_transport_from_airport_gray;
    }
}
