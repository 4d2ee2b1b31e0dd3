/*
 * Field-less log event: it adds no data to what BaseLogEvent holds.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppForceUpdateDisplayed extends BaseLogEvent {

	public AppForceUpdateDisplayed() {
		super();
	}

}
