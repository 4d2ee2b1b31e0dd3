/*
 * Departure entry for a train route, built on DepartureTimelineEvent. It mirrors the plane
 * departure event but uses ground-departure strings and a train icon. The note combines
 * carrierName, the flight number with spaces removed, and flightDuration formatted as a period.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RRoute;

public final class TrainDepartureTimelineEvent extends DepartureTimelineEvent {

    public TrainDepartureTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route,
                                       @ColorInt int color, long currentTime) {
        super(resources, unitsHelper, route, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_ground_departure_title, arrivalCity);
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_ground_departure_note_2, carrierName,
                getFlightNumber().replaceAll(" ", ""),
                unitsHelper.formatPeriod(JodaTimeExtensionsKt.toPeriod(flightDuration * 1000)));

    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_train);
    }

    // parcel

    public static final Creator<TrainDepartureTimelineEvent> CREATOR = new Creator<TrainDepartureTimelineEvent>() {
        // Parcel reconstruction goes through the private constructor, which leaves all field
        // reading to the superclasses.
        @Override
        public TrainDepartureTimelineEvent createFromParcel(Parcel parcel) {
            return new TrainDepartureTimelineEvent(parcel);
        }

        @Override
        public TrainDepartureTimelineEvent[] newArray(int size) {
            return new TrainDepartureTimelineEvent[size];
        }
    };

    private TrainDepartureTimelineEvent(Parcel parcel) {
        super(parcel);
    }

}
