/*
 * Abstract base for navigate-to entries. They take their timestamp directly from the caller and
 * show it as a formatted time, unlike sibling entries whose getTime returns null.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;

public abstract class NavigateToTimelineEvent extends TimelineEvent {

    public NavigateToTimelineEvent(ResourcesHelper resources,
                                   UnitsHelper unitsHelper,
                                   int index,
                                   long timestamp,
                                   long currentTime) {
        // Swaps the argument order: this constructor takes index then timestamp, while
        // TimelineEvent takes timestamp then index.
        super(resources, unitsHelper, timestamp, index, currentTime);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_walk);
    }

    @Override
    public String getTime() {
        // Converts the millisecond timestamp to a Joda LocalDateTime and formats only its time of
        // day.
        return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public int getImageActive() {
        // Returns -1 for both image states, so no drawable id is given.
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNote() {
        return null;
    }

    protected NavigateToTimelineEvent(Parcel in) {
        super(in);
    }

}
