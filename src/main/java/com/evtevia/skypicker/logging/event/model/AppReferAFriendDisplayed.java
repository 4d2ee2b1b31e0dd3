package com.evtevia.skypicker.logging.event.model;

import com.evtevia.skypicker.logging.event.base.BaseLogEvent;

/**
 * A marker event with no fields, logged when the refer-a-friend screen is shown.
 */
public class AppReferAFriendDisplayed extends BaseLogEvent {

	public AppReferAFriendDisplayed() {
		super();
	}

}
