/*
 * Departure entry for a flight route, built on DepartureTimelineEvent, which supplies the
 * timestamp and the arrivalCity, carrierName, flightDuration and flight-number data. This class
 * turns that data into a title naming the destination city, a note with the carrier, a compact
 * flight number and the flight length, and an airplane-takeoff icon. It can be rebuilt from a
 * parcel through CREATOR.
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

public class PlaneDepartureTimelineEvent extends DepartureTimelineEvent {

    public PlaneDepartureTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper,
                                       RRoute route, @ColorInt int color, long currentTime) {
        super(resources, unitsHelper, route, color, currentTime);
    }

    @NonNull
    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_departure_title, arrivalCity);
    }

    @NonNull
    @Override
    public String getNote() {
        return resources.getString(R.string.booking_timeline_event_departure_note_2, carrierName,
                getFlightNumber().replaceAll(" ", ""),
                unitsHelper.formatPeriod(JodaTimeExtensionsKt.toPeriod(flightDuration * 1000)));
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_airplane_takeoff);
    }

    // parcel

    public static final Creator<PlaneDepartureTimelineEvent> CREATOR = new Creator<PlaneDepartureTimelineEvent>() {
        @Override
        public PlaneDepartureTimelineEvent createFromParcel(Parcel parcel) {
            return new PlaneDepartureTimelineEvent(parcel);
        }

        @Override
        public PlaneDepartureTimelineEvent[] newArray(int size) {
            return new PlaneDepartureTimelineEvent[size];
        }
    };

    private PlaneDepartureTimelineEvent(Parcel parcel) {
        super(parcel);
    }
}
