/*
 * Log event holding the chosen option string, stored as passed with no validation or null check.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppForceUpdateSelected extends BaseLogEvent {

	public final String option;

	public AppForceUpdateSelected(String option) {
		super();
		this.option = option;
	}

}
