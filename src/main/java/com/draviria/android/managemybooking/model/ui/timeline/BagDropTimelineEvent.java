/*
 * Timeline entry for dropping off checked bags, placed before a route's departure, with a title,
 * note, checked-bag icon and one drawable for both active and inactive states. It stores no fields
 * of its own, so parceling relies on the superclass alone.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public class BagDropTimelineEvent extends TimelineEvent {

    public BagDropTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route, int nthOfType,
                                long flightDuration) {
        super(
            resources,
            unitsHelper,
            // 75 minutes before departure
            route.getDeparture().getTime() * 1000L - 4500000L,
            nthOfType,
            flightDuration
        );
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_bag_drop_title);
    }

    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_bag_drop_note);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_baggage_checked);
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_bag_drop;
    }

    @Override
    public int getImageInactive() {
        return R.drawable.timeline_bag_drop;
    }

    @Override
    public String getTime() {
        // Returns null, unlike BagPickupTimelineEvent, which formats its timestamp.
        return null;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    private BagDropTimelineEvent(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds the event through this CREATOR, which calls the private Parcel constructor.
     */
    public static final Parcelable.Creator<BagDropTimelineEvent> CREATOR = new Parcelable.Creator<BagDropTimelineEvent>() {
        @Override
        public BagDropTimelineEvent createFromParcel(Parcel source) {
            return new BagDropTimelineEvent(source);
        }

        @Override
        public BagDropTimelineEvent[] newArray(int size) {
            return new BagDropTimelineEvent[size];
        }
    };
}
