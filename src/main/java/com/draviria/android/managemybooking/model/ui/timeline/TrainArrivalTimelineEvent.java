/*
 * Station arrival entry for a train route. Timing and the arrivalCity field come from
 * ArrivalTimelineEvent. This class gives a title naming only the arrival city, a train icon and
 * the Parcelable creator.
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

public final class TrainArrivalTimelineEvent extends ArrivalTimelineEvent {

    public TrainArrivalTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, PlacesCache cache, RRoute route,
                                     @ColorInt int color, long currentTime) {
        super(resources, unitsHelper, cache, route, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        // Only the city is passed to the format, unlike the plane arrival title, which also
        // includes the airport.
        return resources.getString(R.string.booking_timeline_event_arrival_station_title, arrivalCity);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_train);
    }

    // parcel

    public static final Creator<TrainArrivalTimelineEvent> CREATOR = new Creator<TrainArrivalTimelineEvent>() {
        // Rebuilds the event through the private parcel constructor; all fields are read by the
        // superclass chain.
        @Override
        public TrainArrivalTimelineEvent createFromParcel(Parcel parcel) {
            return new TrainArrivalTimelineEvent(parcel);
        }

        @Override
        public TrainArrivalTimelineEvent[] newArray(int size) {
            return new TrainArrivalTimelineEvent[size];
        }
    };

    private TrainArrivalTimelineEvent(Parcel parcel) {
        super(parcel);
    }
}
