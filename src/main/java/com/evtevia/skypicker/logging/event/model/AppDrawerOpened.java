/*
 * Log event pairing a screen string with a manner string; both are stored as given, nulls
 * included.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppDrawerOpened extends BaseLogEvent {

	public final String screen;
	public final String manner;

	public AppDrawerOpened(String screen, String manner) {
		super();
		this.screen = screen;
		this.manner = manner;
	}

}
