/*
 * Field-less log event whose getCustomName override gives a fixed name only for the FACEBOOK
 * sender type and an empty string for any other.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;
import com.draviria.android.feature.tracking.sender.base.SenderType;

public class FacebookAppDeactivated extends BaseLogEvent {

	@Override
	protected String getCustomName(SenderType type) {
		switch (type) {
			case FACEBOOK:
				return "fb_mobile_deactivate_app";
			default:
				return "";
		}
	}

}
