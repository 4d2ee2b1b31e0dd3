/*
 * Base model for one entry on a booking timeline. It holds an absolute timestamp in milliseconds,
 * a colour, and the clock value used to decide whether the entry lies in the past. Subclasses
 * supply text, icon, images and whether the entry is ongoing. compareTo combines timestamp order
 * with the ongoing flag, so ongoing entries land between past and upcoming ones. Only the three
 * numeric fields travel through a parcel.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;

import org.koin.java.KoinJavaComponent;

public abstract class TimelineEvent implements Comparable<TimelineEvent>, Parcelable {

    protected ResourcesHelper resources;
    protected UnitsHelper unitsHelper;

    private long timestamp;
    private Integer color;
    /**
     * A snapshot of "now" taken at construction. hasHappened compares against this value, so its
     * answer stays fixed for the life of the object.
     */
    protected long currentTime;

    public TimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, long timestamp, Integer color, long currentTime) {
        this.resources = resources;
        this.unitsHelper = unitsHelper;
        this.timestamp = timestamp;
        this.color = color;
        this.currentTime = currentTime;
    }

    @NonNull
    public abstract String getTitle();

    @NonNull
    public abstract String getNote();

    public abstract String getIcon();

    public boolean hasHappened() {
        // The comparison is strict, so an event whose timestamp equals currentTime has not
        // happened yet.
        return currentTime > timestamp;
    }

    public String getTime() {
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp().longValue()),
                UnitsHelper.TimeOutput.TIME);
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @DrawableRes
    public abstract int getImageActive();

    @DrawableRes
    public abstract int getImageInactive();

    public Integer getColor() {
        return color;
    }

    public abstract boolean isOngoing();

    public ActionType getActionType() {
        return ActionType.NONE;
    }

    public boolean hasDownloadAction() {
        // Groups the four download action types; any other type, including the default NONE, gives
        // false.
        ActionType actionType = getActionType();
        return actionType == ActionType.DOWNLOAD_E_TICKET
                || actionType == ActionType.DOWNLOAD_BOARDING_PASS
                || actionType == ActionType.DOWNLOAD_TRANSFER_TICKET
                || actionType == ActionType.DOWNLOAD_RECEIPT;
    }

    public boolean hasExploreAirportAction() {
        return getActionType() == ActionType.EXPLORE_AIRPORT;
    }

    public boolean hasFillInPassportAction() {
        return getActionType() == ActionType.FILL_IN_PASSPORT;
    }

    public String getActionTitle() {
        return "";
    }

    @Override
    public int compareTo(@NonNull TimelineEvent other) {
        // If both sides have the same ongoing state, plain timestamp order applies. If they
        // differ, the ongoing event goes after one that has happened and before one that has not.
        // For example, ongoing against a past event returns 1, ongoing against a future event
        // returns -1, and the reverse pairs return the opposite sign.
        if ((!this.isOngoing() && !other.isOngoing()) || (this.isOngoing() && other.isOngoing())) {
            return Long.signum(this.getTimestamp() - other.getTimestamp());
        } else if (this.isOngoing() && other.hasHappened()) {
            return 1;
        } else if (this.isOngoing() && !other.hasHappened()) {
            return -1;
        } else if (this.hasHappened() && other.isOngoing()) {
            return -1;
        } else {
            return 1;
        }
    }

    // parcel

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order (timestamp, colour, currentTime) must match the parcel constructor, and
        // subclass fields are appended after these.
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.color);
        parcel.writeLong(this.currentTime);
    }

    protected TimelineEvent(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.color = parcel.readInt();
        this.currentTime = parcel.readLong();
        // Helpers are not parcelled, so the resources and units helpers are fetched again from Koin
        // after unparcelling.
        resources = KoinJavaComponent.get(ResourcesHelper.class);
        unitsHelper = KoinJavaComponent.get(UnitsHelper.class);
    }

    public enum ActionType {
        NONE,
        DOWNLOAD_E_TICKET,
        DOWNLOAD_BOARDING_PASS,
        DOWNLOAD_TRANSFER_TICKET,
        DOWNLOAD_RECEIPT,
        EXPLORE_AIRPORT,
        FILL_IN_PASSPORT
    }

}
