/*
 * Records a failed 3-D Secure payment, with the same price, nationality and sandbox fields plus a
 * reason.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class BookingThreeDSecurePaymentFailed(
        val totalPrice: Double,
        val nationality: String,
        val sandbox: Boolean,
        val reason: Reason
) : BaseLogEvent() {

    /**
     * Each reason supplies its logged text through the overridden LoggingEnum value property.
     */
    enum class Reason(override val value: String) : LoggingEnum {
        GENERIC("generic"),
        RESPONSE_IS_EMPTY("response_is_empty"),
        WEBVIEW_CLOSED("webview closed")
    }
}
