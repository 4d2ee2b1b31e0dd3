/*
 * Immutable log event joining a required id, a Source and an availableDetails count with nullable
 * session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class BillingDetailsSelected(
    val id: String,
    val source: Source,
    val availableDetails: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
