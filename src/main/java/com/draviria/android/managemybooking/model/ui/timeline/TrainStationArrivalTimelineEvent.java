/*
 * Entry for getting to the departure train station, timed two hours before the route departs.
 * Timing, parcelling and the departureCity field all come from PlaceArrivalTimelineEvent. This
 * class adds only the station title and the train icon.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.cache.PlacesCache;
import com.evtevia.skypicker.realm.RRoute;

public final class TrainStationArrivalTimelineEvent extends PlaceArrivalTimelineEvent {

    public TrainStationArrivalTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper,
                                            PlacesCache cache, RRoute route, @ColorInt int color, long currentTime) {
        super(resources, unitsHelper, cache, route, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        // Uses departureCity because the station reached here is the route's departure point, not
        // its arrival point.
        return resources.getString(R.string.booking_timeline_event_arrive_at_station_title, departureCity);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_train);
    }

    // parcel

    public static final Creator<TrainStationArrivalTimelineEvent> CREATOR = new Creator<TrainStationArrivalTimelineEvent>() {
        // Rebuilds through the private constructor, which reads the superclass fields and then, in
        // PlaceArrivalTimelineEvent, departureCity and departureAirport.
        @Override
        public TrainStationArrivalTimelineEvent createFromParcel(Parcel parcel) {
            return new TrainStationArrivalTimelineEvent(parcel);
        }

        @Override
        public TrainStationArrivalTimelineEvent[] newArray(int size) {
            return new TrainStationArrivalTimelineEvent[size];
        }
    };

    private TrainStationArrivalTimelineEvent(Parcel parcel) {
        super(parcel);
    }

}
