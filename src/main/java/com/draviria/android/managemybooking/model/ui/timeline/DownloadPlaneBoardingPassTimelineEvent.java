/*
 * Aircraft boarding-pass entry that keeps all of its parent's timing, route note, ongoing rule and
 * download behaviour. It supplies only the boarding-pass title string, the generic ticket icon
 * string and its own Parcel creator.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

public final class DownloadPlaneBoardingPassTimelineEvent extends DownloadBoardingPassTimelineEvent {

	public DownloadPlaneBoardingPassTimelineEvent(Context context, ResourcesHelper resourcesHelper, UnitsHelper unitsHelper, RRoute route, int order, long currentTime) {
        super(context, resourcesHelper, unitsHelper, route, order, currentTime);
	}

	@Override
	public String getTitle() {
		return resources.getString(R.string.booking_timeline_event_download_boarding_pass_title);
	}

	@Override
	public String getIcon() {
		return resources.getString(R.string.ic_ticket);
	}

	/**
	 * Creator Android uses to restore instances through the private Parcel constructor. The parent
	 * chain reads ticket id, URL and note in write order, and the download base takes the
	 * application context.
	 */
	public static final Parcelable.Creator<DownloadPlaneBoardingPassTimelineEvent> CREATOR = new Parcelable.Creator<DownloadPlaneBoardingPassTimelineEvent>() {
		public DownloadPlaneBoardingPassTimelineEvent createFromParcel(Parcel in) {
			return new DownloadPlaneBoardingPassTimelineEvent(in);
		}

		public DownloadPlaneBoardingPassTimelineEvent[] newArray(int size) {
			return new DownloadPlaneBoardingPassTimelineEvent[size];
		}
	};

    private DownloadPlaneBoardingPassTimelineEvent(Parcel source) {
        super(source);
    }

}
