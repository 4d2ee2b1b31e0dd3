/*
 * Log event holding the chosen service string; no value set is enforced, so any string or null
 * passes.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class DestinationServiceOptionChosen extends BaseLogEvent {

	public final String service;

	public DestinationServiceOptionChosen(String service) {
		super();
		this.service = service;
	}

}
