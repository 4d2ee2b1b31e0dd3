/*
 * Log event holding a status string, a list of email strings and an int count.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted;
import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

import java.util.List;

public class AppReferAFriendInvitationSent extends BaseLogEvent {

	public final String status;
	/**
	 * Marked GdprRestricted. The caller's list reference is kept, not copied, so later changes to
	 * that list show here. Count is passed separately and is not tied to email.size().
	 */
	@GdprRestricted public final List<String> email;
	public final int count;

	public AppReferAFriendInvitationSent(String status, List<String> email, int count) {
		super();
		this.status = status;
		this.email = email;
		this.count = count;
	}

}
