/*
 * Log event carrying one description string. Its getCustomName override returns a fixed name only
 * for the FACEBOOK sender type and an empty string otherwise.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;
import com.draviria.android.feature.tracking.sender.base.SenderType;

public class FacebookPaymentInfoAdded extends BaseLogEvent {

	public final String fb_description;

	public FacebookPaymentInfoAdded(String fb_description) {
		super();
		this.fb_description = fb_description;
	}

	@Override
	protected String getCustomName(SenderType type) {
		// Switching on an enum means a null type throws NullPointerException here rather than
		// reaching the default.
		switch (type) {
			case FACEBOOK:
				return "fb_mobile_add_payment_info";
			default:
				return "";
		}
	}

}
