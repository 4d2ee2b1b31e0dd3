/*
 * Log event holding one source string, kept as given in a public final field.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class DestinationMapOpened extends BaseLogEvent {

	public final String source;

	public DestinationMapOpened(String source) {
		super();
		this.source = source;
	}

}
