/*
 * Immutable log event holding a required id and two nullable session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class BillingDetailsDeleted(
    val id: String,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
