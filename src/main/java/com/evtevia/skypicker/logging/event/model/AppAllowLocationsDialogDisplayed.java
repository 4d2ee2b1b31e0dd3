/*
 * Log event holding one choice string, kept as passed in a public final field, null included.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppAllowLocationsDialogDisplayed extends BaseLogEvent {

	public final String choice;

	public AppAllowLocationsDialogDisplayed(String choice) {
		super();
		this.choice = choice;
	}

}
