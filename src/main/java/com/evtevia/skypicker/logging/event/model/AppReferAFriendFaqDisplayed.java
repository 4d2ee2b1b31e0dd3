package com.evtevia.skypicker.logging.event.model;

import com.evtevia.skypicker.logging.event.base.BaseLogEvent;

/**
 * A marker event with no fields, logged when the refer-a-friend FAQ is shown.
 */
public class AppReferAFriendFaqDisplayed extends BaseLogEvent {

	public AppReferAFriendFaqDisplayed() {
		super();
	}

}
