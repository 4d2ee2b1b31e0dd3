/*
 * Immutable log event carrying a required id alongside two optional session ids.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class BillingDetailsEditButtonTapped(
    val id: String,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
