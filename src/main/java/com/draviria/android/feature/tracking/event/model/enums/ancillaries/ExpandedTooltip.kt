/*
 * Each constant supplies a title-cased, space-separated string as its LoggingEnum value.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class ExpandedTooltip(override val value: String) : LoggingEnum {
    ADDITIONAL_SERVICES("Additional Services"),
    CALLER_PRIORITY("Caller Priority"),
    CANCELLATION("Cancellation"),
    EMAIL_SUPPORT("Email Support"),
    HELPDESK("Helpdesk"),
    /**
     * This value does not follow the constant name, while every other constant here spells out its
     * own name.
     */
    KIWI_SERVICES("Travelshop.example Services"),
    REBOOKING("Rebooking"),
    RESPONSE_TIME("Response Time"),
    SUPPORT_AVAILABILITY("Support Availability"),
}
