/*
 * Immutable log event pairing a non-null id with the chosen DeleteOption; both session ids accept
 * null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.BillingDetailsLogging.DeleteOption

class BillingDetailsDeletePopupOptionTapped(
    val id: String,
    val option: DeleteOption,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
