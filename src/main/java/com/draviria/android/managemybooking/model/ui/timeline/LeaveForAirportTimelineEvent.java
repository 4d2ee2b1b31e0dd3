/*
 * Leave-for-airport timeline entry that takes its timing, note, icon, images and parceling from
 * LeaveForTimelineEvent and supplies only the airport-specific title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class LeaveForAirportTimelineEvent extends LeaveForTimelineEvent {

    /**
     * Restores through the private Parcel constructor. It adds no fields of its own, so the
     * superclass reads everything.
     */
    public static final Parcelable.Creator<LeaveForAirportTimelineEvent> CREATOR = new Parcelable.Creator<LeaveForAirportTimelineEvent>() {
        @Override
        public LeaveForAirportTimelineEvent createFromParcel(Parcel source) {
            return new LeaveForAirportTimelineEvent(source);
        }

        @Override
        public LeaveForAirportTimelineEvent[] newArray(int size) {
            return new LeaveForAirportTimelineEvent[size];
        }
    };

    public LeaveForAirportTimelineEvent(ResourcesHelper resources,
                                        UnitsHelper unitsHelper,
                                        RRoute route,
                                        int index,
                                        long currentTime) {
        // The route is handed unchanged to the superclass, which derives the timestamp from its
        // departure time, four hours earlier.
        super(resources, unitsHelper, route, index, currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_leave_for_airport_title);
    }

    private LeaveForAirportTimelineEvent(Parcel in) {
        super(in);
    }

}
