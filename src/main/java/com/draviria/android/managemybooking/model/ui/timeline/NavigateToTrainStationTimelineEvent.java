/*
 * Navigate-to-train-station timeline entry. Its timing and formatting come from
 * NavigateToTimelineEvent, and it only adds its title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;

public class NavigateToTrainStationTimelineEvent extends NavigateToTimelineEvent {

    public static final Parcelable.Creator<NavigateToTrainStationTimelineEvent> CREATOR = new Parcelable.Creator<NavigateToTrainStationTimelineEvent>() {
        @Override
        public NavigateToTrainStationTimelineEvent createFromParcel(Parcel source) {
            return new NavigateToTrainStationTimelineEvent(source);
        }

        @Override
        public NavigateToTrainStationTimelineEvent[] newArray(int size) {
            return new NavigateToTrainStationTimelineEvent[size];
        }
    };

    /**
     * currentTime is a boxed Long that is unboxed on the way to the superclass, so a null value
     * throws NullPointerException during construction.
     */
    public NavigateToTrainStationTimelineEvent(ResourcesHelper resources,
                                               UnitsHelper unitsHelper,
                                               int index,
                                               long timestamp,
                                               Long currentTime) {
        super(resources, unitsHelper, index, timestamp, currentTime);
    }

    @Override
    public String getTitle() {
        // The title is the only behaviour that differs from the bus and terminal variants.
        return resources.getString(R.string.mobile_booking_timeline_event_navigate_to_station_title);
    }

    /**
     * Reads no extra fields, matching the inherited writeToParcel.
     */
    private NavigateToTrainStationTimelineEvent(Parcel in) {
        super(in);
    }

}
