/*
 * Empty log event with no constructor or fields beyond BaseLogEvent's.
 */
package com.evtevia.skypicker.logging.event.model;

import com.draviria.android.feature.tracking.event.base.BaseLogEvent;

public class PriceAlertsWidgetOpened extends BaseLogEvent {
}
