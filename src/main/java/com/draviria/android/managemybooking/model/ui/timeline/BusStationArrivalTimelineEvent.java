/*
 * Final bus variant of PlaceArrivalTimelineEvent that supplies only a title built from the
 * inherited departureCity and a bus icon; all timing and parceled state come from the superclass.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.realm.RRoute;

public final class BusStationArrivalTimelineEvent extends PlaceArrivalTimelineEvent {

    public BusStationArrivalTimelineEvent(
        ResourcesHelper resources,
        UnitsHelper unitsHelper,
        PlacesCache placesCache,
        RRoute route,
        int nthOfType,
        Long flightDuration
    ) {
        super(resources, unitsHelper, placesCache, route, nthOfType, flightDuration);
    }

    @Override
    public String getTitle() {
        // Uses departureCity, not arrivalCity as BusArrivalTimelineEvent does.
        return resources.getString(R.string.booking_timeline_event_arrive_at_station_title, departureCity);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_bus);
    }

    private BusStationArrivalTimelineEvent(Parcel in) {
        super(in);
    }

    /**
     * The private Parcel constructor adds no reads, so the superclass order alone defines the
     * parceled layout.
     */
    public static final Creator<BusStationArrivalTimelineEvent> CREATOR = new Parcelable.Creator<BusStationArrivalTimelineEvent>() {
        @Override
        public BusStationArrivalTimelineEvent createFromParcel(Parcel source) {
            return new BusStationArrivalTimelineEvent(source);
        }

        @Override
        public BusStationArrivalTimelineEvent[] newArray(int size) {
            return new BusStationArrivalTimelineEvent[size];
        }
    };
}
