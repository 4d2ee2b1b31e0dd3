/*
 * Log event holding the new and previous currency strings.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class AppCurrencyChange extends BaseLogEvent {

	public final String newCurrency;
	public final String oldCurrency;

	/**
	 * New value comes first, then old; both are Strings, so reversed arguments still compile.
	 */
	public AppCurrencyChange(String newCurrency, String oldCurrency) {
		super();

		this.newCurrency = newCurrency;
		this.oldCurrency = oldCurrency;
	}

}
