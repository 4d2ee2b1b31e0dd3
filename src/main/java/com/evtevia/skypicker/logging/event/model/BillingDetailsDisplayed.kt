/*
 * Immutable log event combining a Source with a Screen value, plus booking and search session ids
 * that may each be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source

class BillingDetailsDisplayed(
    val source: Source,
    val screen: Screen,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
