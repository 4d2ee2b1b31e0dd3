/*
 * Field-less log event whose getCustomName override names it only for the FACEBOOK sender type.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;
import com.draviria.android.feature.tracking.sender.base.SenderType;

public class FacebookTutorialCompleted extends BaseLogEvent {

	public FacebookTutorialCompleted() {
		super();
	}

	@Override
	protected String getCustomName(SenderType type) {
		// A null type throws NullPointerException at this switch; any non-FACEBOOK value gets an
		// empty string.
		switch (type) {
			case FACEBOOK:
				return "fb_mobile_tutorial_completion";
			default:
				return "";
		}
	}

}
