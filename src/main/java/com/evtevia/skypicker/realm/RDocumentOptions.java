/*
 * Realm-persisted record of when a booking requires travel documents, plus the airport check-in
 * price and check-in date, taken from a BookingDetailResponse. The need is stored as an int flag
 * and mapped back to a DocumentNeedPhase by getDocumentNeedPhase, which the three is-needed checks
 * call. Both constructors start at the NEVER flag, so a missing response section or value means no
 * documents are needed.
 */
package com.evtevia.skypicker.realm;

import androidx.annotation.Keep;

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse;
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.DocumentOptionsResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions;
import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions.DocumentNeedPhase;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Keep
public class RDocumentOptions extends RealmObject implements IDocumentOptions {

    @PrimaryKey
    private String id;
    /**
     * Holds a DocumentNeedPhase flag; the setter takes the enum, but the constructor copies the
     * response int as it is.
     */
    private int documentRequirement;
    private Float airportCheckinPrice;
    private Long checkinDate;
    private RJourney journey;

    public RDocumentOptions() {
        // Sets the same NEVER default as the other constructor, so an object created empty reports
        // no document need.
        documentRequirement = DocumentNeedPhase.NEVER.getFlag();
    }

    public RDocumentOptions(RJourney journey, BookingDetailResponse bookingDetailResponse) {
        this.documentRequirement = DocumentNeedPhase.NEVER.getFlag();
        this.journey = journey;
        // The id is the booking id as text, e.g. booking 12345 gives "12345"; a null journey
        // throws NullPointerException here.
        this.id = String.valueOf(journey.getBookingId());

        DocumentOptionsResponse documentOptionsResponse = bookingDetailResponse.getDocumentOptions();

        if(documentOptionsResponse != null) {
            Integer documentNeed = documentOptionsResponse.getDocumentNeed();
            // A present section with a null documentNeed keeps NEVER; any other value, even one
            // matching no phase, is stored as given and later reads as NEVER.
            this.documentRequirement = documentNeed == null ? DocumentNeedPhase.NEVER.getFlag() : documentNeed;
        }

        // A missing options section leaves the price and the date null.
        this.airportCheckinPrice = documentOptionsResponse == null ? null : documentOptionsResponse
                .getAirportCheckinPrice();

        this.checkinDate = documentOptionsResponse == null ? null : documentOptionsResponse.getCheckinDate();
    }

    public RJourney getJourney() {
        return journey;
    }

    public void setJourney(RJourney journey) {
        this.journey = journey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDocumentRequirement() {
        return documentRequirement;
    }

    /**
     * Stores the enum's flag; a null argument throws NullPointerException.
     */
    public void setDocumentRequirement(IDocumentOptions.DocumentNeedPhase documentRequirement) {
        this.documentRequirement = documentRequirement.getFlag();
    }

    public Float getAirportCheckinPrice() {
        return airportCheckinPrice;
    }

    public void setAirportCheckinPrice(Float airportCheckinPrice) {
        this.airportCheckinPrice = airportCheckinPrice;
    }

    public Long getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(Long checkinDate) {
        this.checkinDate = checkinDate;
    }

    public boolean isDocumentNeverNeeded() {
        return getDocumentNeedPhase() == DocumentNeedPhase.NEVER;
    }

    public boolean isCheckinDocumentNeeded() {
        return getDocumentNeedPhase() == DocumentNeedPhase.CHECKIN;
    }

    public boolean isBookingDocumentNeeded() {
        return getDocumentNeedPhase() == DocumentNeedPhase.BOOKING;
    }

    public DocumentNeedPhase getDocumentNeedPhase() {
        // Checks the stored int against BOOKING's flag first, then CHECKIN's; anything else,
        // including unknown values, maps to NEVER.
        if (documentRequirement == DocumentNeedPhase.BOOKING.getFlag()) {
            return DocumentNeedPhase.BOOKING;
        } else if (documentRequirement == DocumentNeedPhase.CHECKIN.getFlag()) {
            return DocumentNeedPhase.CHECKIN;
        } else {
            return DocumentNeedPhase.NEVER;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object.getClass() != getClass()) {
            return false;
        }
        final RDocumentOptions rhs = (RDocumentOptions) object;
        // Compares every field except journey; hashCode uses only id, which every equal pair
        // shares.
        return ObjectExtensionsKt.equals(id, rhs.id)
                && ObjectExtensionsKt.equals(documentRequirement, rhs.documentRequirement)
                && ObjectExtensionsKt.equals(airportCheckinPrice, rhs.airportCheckinPrice)
                && ObjectExtensionsKt.equals(checkinDate, rhs.checkinDate);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(id);
    }
}
