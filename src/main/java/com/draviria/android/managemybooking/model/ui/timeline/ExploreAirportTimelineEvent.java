/*
 * Abstract base for timeline entries that invite the user to explore an airport. It adds a booking
 * id, the airport IATA code, hotel data and an action switch on top of PlaceTimelineEvent.
 * Subclasses supply the remaining display methods, the action offered depends on hasAction, and
 * the four extra fields travel through a Parcel after the superclass state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.exploreairport.view.HotelsData;

public abstract class ExploreAirportTimelineEvent extends PlaceTimelineEvent {

    private int bookingId;
    private String airportIata;
    private HotelsData hotelData;
    /**
     * Protected so subclasses can read it. False makes getActionType report NONE, while
     * getActionTitle still returns the explore label.
     */
    protected boolean hasAction;

    public ExploreAirportTimelineEvent(ResourcesHelper resources,
                                       UnitsHelper unitsHelper,
                                       Long timestamp,
                                       Integer index,
                                       String airportName,
                                       String airportCode,
                                       int bookingId,
                                       String airportIata,
                                       HotelsData hotelData,
                                       boolean hasAction,
                                       long currentTime) {
        super(resources, unitsHelper, timestamp, index, airportName, airportCode, currentTime);
        this.bookingId = bookingId;
        this.airportIata = airportIata;
        this.hotelData = hotelData;
        this.hasAction = hasAction;
    }

    public int getBookingId() {
        return bookingId;
    }

    public String getAirportIata() {
        return airportIata;
    }

    public HotelsData getHotelData() {
        return hotelData;
    }

    @Override
    public ActionType getActionType() {
        return hasAction ? ActionType.EXPLORE_AIRPORT : ActionType.NONE;
    }

    @Override
    public String getActionTitle() {
        return resources.getString(R.string.mobile_explore_airport_explore);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, then these four in a fixed order that the Parcel constructor
        // reads back exactly. hotelData is written with Java serialization and hasAction as a
        // single byte, 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bookingId);
        dest.writeString(this.airportIata);
        dest.writeSerializable(this.hotelData);
        dest.writeByte(this.hasAction ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote. Any byte other than 0 restores hasAction as
     * true.
     */
    protected ExploreAirportTimelineEvent(Parcel in) {
        super(in);
        this.bookingId = in.readInt();
        this.airportIata = in.readString();
        this.hotelData = (HotelsData) in.readSerializable();
        this.hasAction = in.readByte() != 0;
    }

}
