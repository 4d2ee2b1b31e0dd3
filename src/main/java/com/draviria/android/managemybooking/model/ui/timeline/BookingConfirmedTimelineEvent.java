/*
 * Timeline entry confirming a booking, titled from a string resource, with a calendar icon and no
 * note, time or images. It keeps no fields of its own, so its Parcel constructor and CREATOR
 * handle only superclass state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RBooking;

public class BookingConfirmedTimelineEvent extends TimelineEvent {
    /**
     * Takes the same creation date as BookedFlightTimelineEvent shifted by 2000, so for one
     * booking this event's timestamp is the later of the two.
     */
    public BookingConfirmedTimelineEvent(
        ResourcesHelper resources,
        UnitsHelper unitsHelper,
        RBooking booking,
        int nthOfType,
        long flightDuration
    ) {
        // 2 seconds after the booking was created
        super(resources, unitsHelper, booking.getCreationDate() + 2000L, nthOfType, flightDuration);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_booking_confirmed_title);
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_calendar);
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
    public String getTime() {
        // No time text is shown for this event, unlike BookedFlightTimelineEvent, which formats
        // the shared creation date.
        return null;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    private BookingConfirmedTimelineEvent(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BookingConfirmedTimelineEvent> CREATOR = new Parcelable.Creator<BookingConfirmedTimelineEvent>() {
        @Override
        public BookingConfirmedTimelineEvent createFromParcel(Parcel source) {
            return new BookingConfirmedTimelineEvent(source);
        }

        @Override
        public BookingConfirmedTimelineEvent[] newArray(int size) {
            return new BookingConfirmedTimelineEvent[size];
        }
    };
}
