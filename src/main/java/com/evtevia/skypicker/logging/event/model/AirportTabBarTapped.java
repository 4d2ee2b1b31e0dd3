/*
 * Log event recording a tap by its int index; the value gets no range check.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AirportTabBarTapped extends BaseLogEvent {

	public final int index;

	public AirportTabBarTapped(int index) {
		super();
		this.index = index;
	}

}
