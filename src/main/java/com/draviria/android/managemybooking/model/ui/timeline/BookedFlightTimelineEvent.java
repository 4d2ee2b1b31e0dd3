/*
 * Timeline entry for the moment a booking was made, titled with the booking's target destination
 * name, with a calendar icon and no note or images. The destination name is the only extra state:
 * writeToParcel appends it after the superclass data, and the private Parcel constructor reads it
 * back from the same position.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RBooking;

public class BookedFlightTimelineEvent extends TimelineEvent {

    private String bookedFlightName;

    public BookedFlightTimelineEvent(
        ResourcesHelper resources,
        UnitsHelper unitsHelper,
        RBooking booking,
        int nthOfType,
        long flightDuration
    ) {
        // The creation date is passed as is, without the 1000 scaling applied to route times;
        // BookingConfirmedTimelineEvent uses the same date plus 2000.
        super(resources, unitsHelper, booking.getCreationDate(), nthOfType, flightDuration);
        this.bookedFlightName = booking.getTargetDestinationName();
    }

    @Override
    public String getTitle() {
        // bookedFlightName fills the placeholder of the title string resource.
        return resources.getString(R.string.booking_timeline_event_booked_flight_title, bookedFlightName);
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
        // Formats via toDateTime, not the toLocalDateTime used by the arrival and bag pickup
        // events.
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the read in the Parcel constructor.
        dest.writeString(this.bookedFlightName);
    }

    private BookedFlightTimelineEvent(Parcel in) {
        super(in);
        this.bookedFlightName = in.readString();
    }

    public static final Parcelable.Creator<BookedFlightTimelineEvent> CREATOR = new Parcelable.Creator<BookedFlightTimelineEvent>() {
        @Override
        public BookedFlightTimelineEvent createFromParcel(Parcel source) {
            return new BookedFlightTimelineEvent(source);
        }

        @Override
        public BookedFlightTimelineEvent[] newArray(int size) {
            return new BookedFlightTimelineEvent[size];
        }
    };
}
