/*
 * Leave-for-station timeline entry that reuses all of LeaveForTimelineEvent's behaviour, including
 * its airport note text, and overrides only the title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class LeaveForStationTimelineEvent extends LeaveForTimelineEvent {

    /**
     * Android restores instances here through the private Parcel constructor. There is no subclass
     * state, so nothing is read beyond what the superclass wrote.
     */
    public static final Parcelable.Creator<LeaveForStationTimelineEvent> CREATOR = new Parcelable.Creator<LeaveForStationTimelineEvent>() {
        @Override
        public LeaveForStationTimelineEvent createFromParcel(Parcel source) {
            return new LeaveForStationTimelineEvent(source);
        }

        @Override
        public LeaveForStationTimelineEvent[] newArray(int size) {
            return new LeaveForStationTimelineEvent[size];
        }
    };

    public LeaveForStationTimelineEvent(ResourcesHelper resources,
                                        UnitsHelper unitsHelper,
                                        RRoute route,
                                        int index,
                                        long currentTime) {
        // Takes the same arguments as the airport variant, so both entries get the same timestamp
        // for a given route; only getTitle differs.
        super(resources, unitsHelper, route, index, currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_leave_for_station_title);
    }

    private LeaveForStationTimelineEvent(Parcel in) {
        super(in);
    }

}
