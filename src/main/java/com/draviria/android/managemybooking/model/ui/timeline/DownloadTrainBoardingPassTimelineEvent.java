/*
 * Train boarding-pass entry that keeps its parent's timing, route note, ongoing rule and download
 * handling. It supplies only the ticket title string, the train-ticket icon string and its own
 * Parcel creator.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public final class DownloadTrainBoardingPassTimelineEvent extends DownloadBoardingPassTimelineEvent {

	public DownloadTrainBoardingPassTimelineEvent(Context context, ResourcesHelper resourcesHelper, UnitsHelper unitsHelper, RRoute route, int order, long currentTime) {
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
	 * Creator Android uses to restore instances. The private Parcel constructor lets the parent
	 * chain read ticket id, URL and note in the order they were written, and the download base
	 * takes the application context.
	 */
	public static final Parcelable.Creator<DownloadTrainBoardingPassTimelineEvent> CREATOR = new Parcelable.Creator<DownloadTrainBoardingPassTimelineEvent>() {
		public DownloadTrainBoardingPassTimelineEvent createFromParcel(Parcel in) {
			return new DownloadTrainBoardingPassTimelineEvent(in);
		}

		public DownloadTrainBoardingPassTimelineEvent[] newArray(int size) {
			return new DownloadTrainBoardingPassTimelineEvent[size];
		}
	};

    private DownloadTrainBoardingPassTimelineEvent(Parcel source) {
        super(source);
    }

}
