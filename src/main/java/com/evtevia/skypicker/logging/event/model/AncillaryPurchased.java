/*
 * Log event describing a purchase by type, provider and implementation strings, plus an
 * active-booking flag; every value is stored unchecked.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AncillaryPurchased extends BaseLogEvent {

	public final String type;
	public final String provider;
	/**
	 * Boxed Boolean, so unlike a primitive flag it may also be null.
	 */
	public final Boolean hasActiveBooking;
	public final String implementation;

	public AncillaryPurchased(String type, String provider, Boolean hasActiveBooking, String implementation) {
		super();
		this.type = type;
		this.provider = provider;
		this.hasActiveBooking = hasActiveBooking;
		this.implementation = implementation;
	}

}
