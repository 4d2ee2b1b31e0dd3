/*
 * Log event holding the direction as a free string; no fixed set of values is enforced.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class HotelsWidgetListSwiped extends BaseLogEvent {

	public final String direction;

	public HotelsWidgetListSwiped(String direction) {
		super();
		this.direction = direction;
	}

}
