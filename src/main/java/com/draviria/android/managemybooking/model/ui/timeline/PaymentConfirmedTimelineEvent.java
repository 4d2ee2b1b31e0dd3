/*
 * Builds the booking-timeline entry for a confirmed payment, dated just after the booking's
 * creation date. Title, note and icon are fixed string resources read through the shared
 * ResourcesHelper. No time label or drawable is provided, and the event is never ongoing, so
 * TimelineEvent.compareTo orders it purely by timestamp against other non-ongoing events.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RBooking;

public class PaymentConfirmedTimelineEvent extends TimelineEvent {

    public PaymentConfirmedTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper,
                                         RBooking booking, @ColorInt int color, long currentTime) {
        // Adding 1000 to the creation date keeps this timestamp strictly after it, so the
        // signum-based ordering never reports a tie with an event stamped exactly at the creation
        // date.
        super(resources, unitsHelper, booking.getCreationDate() + 1000, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_payment_confirmed_title);
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_payment_confirmed_note);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_calendar);
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public String getTime() {
        // Null replaces the time of day that the base class would format from the timestamp.
        return null;
    }

    // parcel

    public static final Creator<PaymentConfirmedTimelineEvent> CREATOR = new Creator<PaymentConfirmedTimelineEvent>() {
        @Override
        public PaymentConfirmedTimelineEvent createFromParcel(Parcel parcel) {
            return new PaymentConfirmedTimelineEvent(parcel);
        }

        @Override
        public PaymentConfirmedTimelineEvent[] newArray(int size) {
            return new PaymentConfirmedTimelineEvent[size];
        }
    };

    private PaymentConfirmedTimelineEvent(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getImageActive() {
        // No drawable resource id is supplied for either state, so both image getters return -1.
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }
}
