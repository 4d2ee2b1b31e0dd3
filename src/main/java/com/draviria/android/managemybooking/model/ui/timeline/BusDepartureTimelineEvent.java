/*
 * Departure event for bus routes; it adds to DepartureTimelineEvent a title naming the inherited
 * arrivalCity, a bus icon and a note built from the carrier, flight number and trip duration.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RRoute;

public class BusDepartureTimelineEvent extends DepartureTimelineEvent {

    public BusDepartureTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route, int nthOfType,
                                     Long flightDuration) {
        super(resources, unitsHelper, route, nthOfType, flightDuration);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_ground_departure_title, arrivalCity);
    }

    @Override
    public String getNote() {
        // Removes every space, e.g. AB 123 becomes AB123.
        String readableFlightNumber = getFlightNumber().replaceAll(" ", "");
        // flightDuration is treated as seconds and scaled by 1000; e.g. 5400 gives 5,400,000 ms, a
        // period of 1 h 30 min before formatting.
        String formattedDuration = unitsHelper.formatPeriod(JodaTimeExtensionsKt.toPeriod(flightDuration * 1000L));
        return resources.getString(R.string.booking_timeline_event_ground_departure_note_2, carrierName,
                readableFlightNumber, formattedDuration);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_bus);
    }

    private BusDepartureTimelineEvent(Parcel in) {
        super(in);
    }

    /**
     * Parcels no fields of its own; everything is restored by DepartureTimelineEvent.
     */
    public static final Creator<BusDepartureTimelineEvent> CREATOR = new Parcelable.Creator<BusDepartureTimelineEvent>() {
        @Override
        public BusDepartureTimelineEvent createFromParcel(Parcel source) {
            return new BusDepartureTimelineEvent(source);
        }

        @Override
        public BusDepartureTimelineEvent[] newArray(int size) {
            return new BusDepartureTimelineEvent[size];
        }
    };
}
