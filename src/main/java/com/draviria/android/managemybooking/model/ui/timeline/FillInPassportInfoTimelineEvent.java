/*
 * Timeline entry prompting the user to add or update passport details for a booking. Its timestamp
 * is derived from the booking's creation date. Three flags passed in by the caller decide both
 * whether the entry is active and which action label appears. The booking id and the flags are
 * kept in fields and carried through a Parcel after the TimelineEvent state, so a restored event
 * behaves like the original.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RBooking;

import java.util.concurrent.TimeUnit;

public class FillInPassportInfoTimelineEvent extends TimelineEvent {

    public static final Parcelable.Creator<FillInPassportInfoTimelineEvent> CREATOR = new Parcelable.Creator<FillInPassportInfoTimelineEvent>() {
        @Override
        public FillInPassportInfoTimelineEvent createFromParcel(Parcel source) {
            return new FillInPassportInfoTimelineEvent(source);
        }

        @Override
        public FillInPassportInfoTimelineEvent[] newArray(int size) {
            return new FillInPassportInfoTimelineEvent[size];
        }
    };
    /**
     * The booking id is passed separately from the RBooking and is used here only for getBookingId
     * and parceling.
     */
    private int bookingId;
    private boolean isPassportInfoNeeded;
    private boolean isPassportInfoEditEnabled;
    private boolean isPassportInfoFilled;

    public FillInPassportInfoTimelineEvent(ResourcesHelper resources,
                                           UnitsHelper unitsHelper,
                                           RBooking booking,
                                           int index,
                                           int bookingId,
                                           boolean isPassportInfoNeeded,
                                           boolean isPassportInfoEditEnabled,
                                           boolean isPassportInfoFilled,
                                           long currentTime) {
        // Adds 1000 ms to the creation date, so the entry is stamped just after it: a creation
        // value of 5,000 gives a timestamp of 6,000. The booking object is read only here and is
        // not kept.
        super(resources, unitsHelper, booking.getCreationDate() + TimeUnit.SECONDS.toMillis(1), index, currentTime);

        this.bookingId = bookingId;
        this.isPassportInfoNeeded = isPassportInfoNeeded;
        this.isPassportInfoEditEnabled = isPassportInfoEditEnabled;
        this.isPassportInfoFilled = isPassportInfoFilled;
    }

    public int getBookingId() {
        return bookingId;
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.mobile_timeline_add_passport_label);
    }

    @Override
    public String getNote() {
        return resources.getString(R.string.mobile_add_passport_description);
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_contact_email);
    }

    @Override
    public boolean isOngoing() {
        // All three conditions must hold. Needed and editable but already filled gives false, and
        // so does not filled with editing disabled.
        return isPassportInfoNeeded && isPassportInfoEditEnabled && !isPassportInfoFilled;
    }

    @Override
    public int getImageActive() {
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.FILL_IN_PASSPORT;
    }

    @Override
    public String getActionTitle() {
        // The label switches on the filled flag alone: update once data exists, add otherwise.
        // This does not depend on whether the entry is ongoing.
        return isPassportInfoFilled ? resources.getString(R.string.mobile_my_tickets_update_passport_action_button)
                : resources.getString(R.string.mobile_my_tickets_add_passport_action_button_1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, then the needed, edit-enabled and filled flags as bytes. The Parcel
        // constructor reads them in this exact order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bookingId);
        dest.writeByte(isPassportInfoNeeded ? (byte) 1 : (byte) 0);
        dest.writeByte(isPassportInfoEditEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(isPassportInfoFilled ? (byte) 1 : (byte) 0);
    }

    private FillInPassportInfoTimelineEvent(Parcel in) {
        super(in);
        this.bookingId = in.readInt();
        this.isPassportInfoNeeded = in.readByte() != 0;
        this.isPassportInfoEditEnabled = in.readByte() != 0;
        this.isPassportInfoFilled = in.readByte() != 0;
    }

}
