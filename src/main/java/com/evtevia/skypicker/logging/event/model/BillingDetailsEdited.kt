/*
 * Immutable log event listing editedFields; editedFieldsCount comes from the caller, and the
 * constructor does not check it against the list size.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.EditItem

class BillingDetailsEdited(
    val id: String,
    val editedFields: List<EditItem>,
    val editedFieldsCount: Int,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
