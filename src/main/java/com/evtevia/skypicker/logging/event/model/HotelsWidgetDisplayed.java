/*
 * Log event pairing a source string with a destination string, both kept exactly as the caller
 * passes them.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class HotelsWidgetDisplayed extends BaseLogEvent {

	public final String source;
	public final String destination;

	public HotelsWidgetDisplayed(String source, String destination) {
		super();
		this.source = source;
		this.destination = destination;
	}

}
