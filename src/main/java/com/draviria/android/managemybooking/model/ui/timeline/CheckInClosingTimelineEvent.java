/*
 * Represents the timeline entry for the point where check-in closes, three days before a route's
 * departure. It shows fixed title, note and icon strings and a clock-time label taken from that
 * moment. It never reports itself as ongoing and has no active or inactive images. It round-trips
 * through a Parcel using only the parent's state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RRoute;

public class CheckInClosingTimelineEvent extends TimelineEvent {

	public CheckInClosingTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route, int order, long currentTime) {
		// The departure time is multiplied by 1000 into milliseconds and moved back by 3 × 24 × 60
		// × 60 × 1000 = 259,200,000 ms, so a departure at noon on day 4 gives a timestamp of noon
		// on day 1.
		super(resources, unitsHelper, route.getDeparture().getTime() * 1000 - (3L * 24L * 60L * 60L * 1000L), order, currentTime);
	}

	@Override
	public String getTitle() {
		return resources.getString(R.string.booking_timeline_event_checkin_closing_title);
	}

	@Override
	public String getNote() {
		return resources.getString(R.string.booking_timeline_event_checkin_closing_note);
	}

	@Override
	public String getIcon() {
		return resources.getString(R.string.ic_online_checkin_off);
	}

	@Override
	public String getTime() {
		return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
	}

	@Override
	public boolean isOngoing() {
		return false;
	}

	@Override
	public int getImageActive() {
		return -1;
	}

	@Override
	public int getImageInactive() {
		return -1;
	}


	public static final Parcelable.Creator<CheckInClosingTimelineEvent> CREATOR = new Parcelable.Creator<CheckInClosingTimelineEvent>() {

		public CheckInClosingTimelineEvent createFromParcel(Parcel in) {
			return new CheckInClosingTimelineEvent(in);
		}

		public CheckInClosingTimelineEvent[] newArray(int size) {
			return new CheckInClosingTimelineEvent[size];
		}
	};

	private CheckInClosingTimelineEvent(Parcel source) {
		super(source);
	}

}
