/*
 * Log event for an edited payment field, keeping booking id, field name and a value string from
 * either constructor.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsurancePaymentInfoEdit : BaseLogEvent {

    val bookingId: Int
    val field: String
    @field:GdprRestricted
    val value: String

    /**
     * Stores the length as text instead of the content, e.g. a length of 16 gives "16".
     */
    constructor(bookingId: Int, attributeName: String, valueLength: Int) : super() {
        this.bookingId = bookingId
        field = attributeName
        value = valueLength.toString()
    }

    constructor(bookingId: Int, attributeName: String, value: String) : super() {
        this.bookingId = bookingId
        field = attributeName
        this.value = value
    }
}
