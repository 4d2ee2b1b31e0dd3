/*
 * Log event for an item picked from a list, identified by its int index and carrying a double
 * price.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class HotelsWidgetListItemSelected extends BaseLogEvent {

	public final int index;
	public final double price;

	public HotelsWidgetListItemSelected(int index, double price) {
		super();
		this.index = index;
		this.price = price;
	}

}
