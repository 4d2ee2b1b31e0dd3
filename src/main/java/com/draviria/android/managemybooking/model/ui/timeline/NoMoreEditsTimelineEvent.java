/*
 * Timeline entry marking the point after which the booking can no longer be edited, timed at
 * departure minus the journey's flight lock interval. Apart from the title and icon it provides no
 * note, time or image, is never ongoing and carries no extra parcel state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class NoMoreEditsTimelineEvent extends TimelineEvent {

    public static final Parcelable.Creator<NoMoreEditsTimelineEvent> CREATOR = new Parcelable.Creator<NoMoreEditsTimelineEvent>() {
        @Override
        public NoMoreEditsTimelineEvent createFromParcel(Parcel source) {
            return new NoMoreEditsTimelineEvent(source);
        }

        @Override
        public NoMoreEditsTimelineEvent[] newArray(int size) {
            return new NoMoreEditsTimelineEvent[size];
        }
    };

    public NoMoreEditsTimelineEvent(ResourcesHelper resources,
                                    UnitsHelper unitsHelper,
                                    RRoute route,
                                    int index,
                                    long currentTime) {
        // Departure seconds times 1000, minus the lock interval in ms: 100,000 s with a 3,600,000
        // ms interval gives 100,000,000 - 3,600,000 = 96,400,000. The chained calls need the
        // route's departure, flight and journey to be present at construction.
        super(resources, unitsHelper,
                route.getDeparture().getTime() * 1000 - route.getFlight().getJourney().getFlightLockIntervalInMs(),
                index,
                currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_no_more_edits_title);
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_edit_off);
    }

    @Override
    public boolean isOngoing() {
        // Always false, independent of currentTime.
        return false;
    }

    @Override
    public int getImageActive() {
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

    /**
     * Nothing beyond the TimelineEvent state is read, since the class adds no fields.
     */
    private NoMoreEditsTimelineEvent(Parcel in) {
        super(in);
    }

}
