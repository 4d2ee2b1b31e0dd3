/*
 * Immutable log event listing missing billing-detail items; missingItemsCount is passed in
 * separately and is not derived from missingItems.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.EditItem

class BillingDetailsAddBillingDetailsLeft(
    val missingItemsCount: Int,
    val missingItems: List<EditItem>,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
