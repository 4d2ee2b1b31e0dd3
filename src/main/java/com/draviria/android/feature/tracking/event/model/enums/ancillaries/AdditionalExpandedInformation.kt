/*
 * Three constants whose LoggingEnum value is simply the constant name in lowercase.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class AdditionalExpandedInformation(override val value: String) : LoggingEnum {
    REBOOKING("rebooking"),
    REFUND("refund"),
    SERVICES("services"),
}
