/*
 * Immutable log event for a Source and an availableDetails count; either session id may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class BillingDetailsAddBillingDetailsSelected(
    val source: Source,
    val availableDetails: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
