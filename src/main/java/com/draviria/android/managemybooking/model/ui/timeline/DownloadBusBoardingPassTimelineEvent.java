/*
 * Bus boarding-pass entry that reuses all of its parent's timing, note and download behaviour. It
 * supplies only the ticket title and the train-ticket icon string, the same two resources the
 * train variant uses.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public final class DownloadBusBoardingPassTimelineEvent extends DownloadBoardingPassTimelineEvent {

    /**
     * currentTime arrives as a boxed Long and is unboxed when passed to the parent's long
     * parameter.
     */
    public DownloadBusBoardingPassTimelineEvent(Context context, ResourcesHelper resourcesHelper, UnitsHelper unitsHelper, RRoute route, int order, Long currentTime) {
        super(context, resourcesHelper, unitsHelper, route, order, currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_download_ticket_title);
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_ticket_train);
    }


    /**
     * Creator Android uses to rebuild instances. It goes through the private Parcel constructor,
     * so the parent chain reads its fields in the order they were written.
     */
    public static final Parcelable.Creator<DownloadBusBoardingPassTimelineEvent> CREATOR = new Parcelable.Creator<DownloadBusBoardingPassTimelineEvent>() {
        public DownloadBusBoardingPassTimelineEvent createFromParcel(Parcel in) {
            return new DownloadBusBoardingPassTimelineEvent(in);
        }

        public DownloadBusBoardingPassTimelineEvent[] newArray(int size) {
            return new DownloadBusBoardingPassTimelineEvent[size];
        }
    };

    private DownloadBusBoardingPassTimelineEvent(Parcel source) {
        super(source);
    }

}
