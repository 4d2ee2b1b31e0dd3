/*
 * Log event holding one status string, stored unchecked in a public final field.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class MessagesListRequest extends BaseLogEvent {

	public final String status;

	public MessagesListRequest(String status) {
		super();
		this.status = status;
	}

}
