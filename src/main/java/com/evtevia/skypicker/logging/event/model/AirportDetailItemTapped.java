/*
 * Log event carrying one free-form type string, stored unchecked in a public final field.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AirportDetailItemTapped extends BaseLogEvent {

	public final String type;

	public AirportDetailItemTapped(String type) {
		super();
		this.type = type;
	}

}
