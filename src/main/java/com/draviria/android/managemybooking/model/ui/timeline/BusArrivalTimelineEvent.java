/*
 * Final arrival event for bus routes; it adds only a station-arrival title with the arrival city
 * and a bus icon to ArrivalTimelineEvent.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.realm.RRoute;

public final class BusArrivalTimelineEvent extends ArrivalTimelineEvent {

    /**
     * flightDuration is a Long here but a long in ArrivalTimelineEvent, so it is unboxed and must
     * not be null.
     */
    public BusArrivalTimelineEvent(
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
        return resources.getString(R.string.booking_timeline_event_arrival_station_title, arrivalCity);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_bus);
    }

    private BusArrivalTimelineEvent(Parcel in) {
        super(in);
    }

    /**
     * With no extra fields, the private Parcel constructor defers entirely to
     * ArrivalTimelineEvent, which reads the city and station.
     */
    public static final Creator<BusArrivalTimelineEvent> CREATOR = new Parcelable.Creator<BusArrivalTimelineEvent>() {
        @Override
        public BusArrivalTimelineEvent createFromParcel(Parcel source) {
            return new BusArrivalTimelineEvent(source);
        }

        @Override
        public BusArrivalTimelineEvent[] newArray(int size) {
            return new BusArrivalTimelineEvent[size];
        }
    };
}
