/*
 * Check-in reminder entry dated 73 hours before the route's departure. Title, note and icon are
 * fixed string resources, and no time of day or drawable is supplied. The event is never ongoing,
 * so compareTo places it by timestamp among other non-ongoing events.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class TimeToCheckInTimelineEvent extends TimelineEvent {

    public TimeToCheckInTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route,
                                      @ColorInt int color, long currentTime) {
        // 73 h is 262_800_000 ms; departure 1_700_000_000 s gives 1_699_737_200_000.
        super(resources, unitsHelper, route.getDeparture().getTime() * 1000L - 73 * 60 * 60 * 1000L, // 73 hours before departure
                color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_time_to_checkin_title);
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_time_to_checkin_note);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_online_checkin);
    }

    @Override
    public boolean isOngoing() {
        // Because this is never ongoing, compareTo sorts it by timestamp against non-ongoing
        // events and uses hasHappened to place it against ongoing ones.
        return false;
    }

    @Override
    public String getTime() {
        // Null replaces the time of day that TimelineEvent.getTime would format from the
        // timestamp.
        return null;
    }

    // parcel

    public static final Creator<TimeToCheckInTimelineEvent> CREATOR = new Creator<TimeToCheckInTimelineEvent>() {
        @Override
        public TimeToCheckInTimelineEvent createFromParcel(Parcel parcel) {
            return new TimeToCheckInTimelineEvent(parcel);
        }

        @Override
        public TimeToCheckInTimelineEvent[] newArray(int size) {
            return new TimeToCheckInTimelineEvent[size];
        }
    };

    private TimeToCheckInTimelineEvent(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getImageActive() {
        // No drawable id is supplied for either state, so both image getters return -1.
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }
}
