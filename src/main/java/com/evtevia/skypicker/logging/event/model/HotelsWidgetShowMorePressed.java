/*
 * Field-less log event: it adds no data beyond what BaseLogEvent holds.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class HotelsWidgetShowMorePressed extends BaseLogEvent {

	public HotelsWidgetShowMorePressed() {
		super();
	}

}
