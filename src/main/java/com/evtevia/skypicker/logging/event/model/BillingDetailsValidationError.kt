/*
 * Immutable log event splitting EditItem values into missing and value-error lists; each count is
 * passed in on its own rather than computed from its list.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.EditItem

class BillingDetailsValidationError(
    val missingItemsCount: Int,
    val valueErrorItemsCount: Int,
    val missingItems: List<EditItem>,
    val valueErrorItems: List<EditItem>,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
