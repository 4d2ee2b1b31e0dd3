/*
 * Timeline entry for collecting checked bags after a route's arrival, with a title, checked-bag
 * icon, a gray drawable when inactive and a formatted time, but no note. With no extra fields, it
 * parcels only superclass state, which CREATOR rebuilds.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RRoute;

public class BagPickupTimelineEvent extends TimelineEvent {

    public BagPickupTimelineEvent(
        ResourcesHelper resources,
        UnitsHelper unitsHelper,
        RRoute route,
        int nthOfType,
        long flightDuration
    ) {
        super(
            resources,
            unitsHelper,
            // 10 minutes after arrival
            route.getArrival().getTime() * 1000L + 600000L,
            nthOfType,
            flightDuration
        );
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_bag_pickup_title);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_baggage_checked);
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_bag_pick_up;
    }

    @Override
    public int getImageInactive() {
        // Unlike the bag drop event, the inactive state uses a separate gray image.
        return R.drawable.timeline_bag_pick_up_gray;
    }

    @Override
    public String getTime() {
        // Shows the shifted timestamp as a local time only, e.g. 14:30 rather than the arrival
        // time.
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    private BagPickupTimelineEvent(Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable; delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<BagPickupTimelineEvent> CREATOR = new Parcelable.Creator<BagPickupTimelineEvent>() {
        @Override
        public BagPickupTimelineEvent createFromParcel(Parcel source) {
            return new BagPickupTimelineEvent(source);
        }

        @Override
        public BagPickupTimelineEvent[] newArray(int size) {
            return new BagPickupTimelineEvent[size];
        }
    };
}
