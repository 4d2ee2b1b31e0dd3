/*
 * Abstract base for the leave-for entries. It places the event four hours before a route's
 * departure and fixes the note, icon and drawables, while each subclass chooses the title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

import java.util.concurrent.TimeUnit;

public abstract class LeaveForTimelineEvent extends TimelineEvent {

    public LeaveForTimelineEvent(ResourcesHelper resources,
                                 UnitsHelper unitsHelper,
                                 RRoute route,
                                 int index,
                                 long currentTime) {
        // Departure seconds times 1000, minus 14,400,000 ms: a departure of 36,000 s gives
        // 36,000,000 - 14,400,000 = 21,600,000 ms.
        super(resources, unitsHelper, route.getDeparture().getTime() * 1000 - TimeUnit.HOURS.toMillis(4), index, currentTime);
    }

    @Override
    public String getNote() {
        // The same airport note is returned for every subclass, including the station one.
        return resources.getString(R.string.booking_timeline_event_leave_for_airport_note);
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_walk);
    }

    @Override
    public boolean isOngoing() {
        // Always false, independent of currentTime.
        return false;
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_leave_to_airport;
    }

    @Override
    public int getImageInactive() {
        return R.drawable.timeline_leave_to_airport_gray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields; the override only delegates, so the Parcel layout matches
        // TimelineEvent's.
        super.writeToParcel(dest, flags);
    }

    protected LeaveForTimelineEvent(Parcel in) {
        super(in);
    }

}
