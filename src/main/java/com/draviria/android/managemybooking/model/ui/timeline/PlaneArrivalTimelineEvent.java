/*
 * Airport arrival entry for a flight route. Timing and the arrivalCity and arrivalAirport fields
 * are inherited from ArrivalTimelineEvent. This class supplies only the airplane-landing icon, a
 * title combining city and airport, and the Parcelable creator.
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

public final class PlaneArrivalTimelineEvent extends ArrivalTimelineEvent {

    public PlaneArrivalTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, PlacesCache cache,
                                     RRoute route, @ColorInt int color, long currentTime) {
        super(resources, unitsHelper, cache, route, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        // Both city and airport fill the title, unlike the train arrival title, which takes the
        // city alone.
        return resources.getString(R.string.booking_timeline_event_arrival_title, arrivalCity,
                arrivalAirport);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_airplane_landing);
    }

    // parcel

    public static final Creator<PlaneArrivalTimelineEvent> CREATOR = new Creator<PlaneArrivalTimelineEvent>() {
        // CREATOR rebuilds the event through the private parcel constructor, which leaves all
        // field reading to the superclass chain.
        @Override
        public PlaneArrivalTimelineEvent createFromParcel(Parcel parcel) {
            return new PlaneArrivalTimelineEvent(parcel);
        }

        @Override
        public PlaneArrivalTimelineEvent[] newArray(int size) {
            return new PlaneArrivalTimelineEvent[size];
        }
    };

    private PlaneArrivalTimelineEvent(Parcel parcel) {
        super(parcel);
    }
}
