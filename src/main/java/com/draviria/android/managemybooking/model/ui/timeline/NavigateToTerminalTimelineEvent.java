/*
 * Navigate-to-terminal timeline entry. NavigateToTimelineEvent shows a caller-supplied timestamp
 * as a clock time, and this class adds only its title.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;

public class NavigateToTerminalTimelineEvent extends NavigateToTimelineEvent {

    /**
     * Restores through the private Parcel constructor; no fields are added here.
     */
    public static final Parcelable.Creator<NavigateToTerminalTimelineEvent> CREATOR = new Parcelable.Creator<NavigateToTerminalTimelineEvent>() {
        @Override
        public NavigateToTerminalTimelineEvent createFromParcel(Parcel source) {
            return new NavigateToTerminalTimelineEvent(source);
        }

        @Override
        public NavigateToTerminalTimelineEvent[] newArray(int size) {
            return new NavigateToTerminalTimelineEvent[size];
        }
    };

    public NavigateToTerminalTimelineEvent(ResourcesHelper resources,
                                           UnitsHelper unitsHelper,
                                           int index,
                                           long timestamp,
                                           long currentTime) {
        // Unlike the bus and train variants, currentTime is a primitive long here, so no unboxing
        // happens. The timestamp is used as given, with no offset.
        super(resources, unitsHelper, index, timestamp, currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_navigate_to_terminal_title);
    }

    private NavigateToTerminalTimelineEvent(Parcel in) {
        super(in);
    }

}
