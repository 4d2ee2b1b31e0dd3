/*
 * Log event for a tab-bar tap, holding a type string exactly as the caller passes it.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AirportDetailTabBarTapped extends BaseLogEvent {

	public final String type;

	public AirportDetailTabBarTapped(String type) {
		super();
		this.type = type;
	}

}
