/*
 * Navigate-to-bus-station timeline entry whose time, icon and absent note come from
 * NavigateToTimelineEvent; it supplies only the title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;

public class NavigateToBusStationTimelineEvent extends NavigateToTimelineEvent {

    public static final Parcelable.Creator<NavigateToBusStationTimelineEvent> CREATOR = new Parcelable.Creator<NavigateToBusStationTimelineEvent>() {
        @Override
        public NavigateToBusStationTimelineEvent createFromParcel(Parcel source) {
            return new NavigateToBusStationTimelineEvent(source);
        }

        @Override
        public NavigateToBusStationTimelineEvent[] newArray(int size) {
            return new NavigateToBusStationTimelineEvent[size];
        }
    };

    /**
     * currentTime is a boxed Long, unboxed when passed to the superclass's long parameter, so null
     * throws NullPointerException.
     */
    public NavigateToBusStationTimelineEvent(ResourcesHelper resources,
                                             UnitsHelper unitsHelper,
                                             int index,
                                             long timestamp,
                                             Long currentTime) {
        // Passes index before timestamp, matching NavigateToTimelineEvent's parameter order, which
        // differs from TimelineEvent's.
        super(resources, unitsHelper, index, timestamp, currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_navigate_to_bus_station_title);
    }

    /**
     * There is no extra state, so restoring reads only what the superclass wrote.
     */
    private NavigateToBusStationTimelineEvent(Parcel in) {
        super(in);
    }

}
