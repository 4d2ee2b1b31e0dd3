/*
 * Log event for a page shown at an int index. It also carries a caller-supplied flag telling
 * whether this is the first run.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppSplashDisplayed extends BaseLogEvent {

	public final String page;
	public final int index;
	public final boolean firstRun;

	public AppSplashDisplayed(String page, int index, boolean firstRun) {
		super();
		this.page = page;
		this.index = index;
		this.firstRun = firstRun;
	}

}
