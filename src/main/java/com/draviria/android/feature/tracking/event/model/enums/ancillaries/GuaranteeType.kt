/*
 * Two guarantee states as lowercase strings; their values differ only by the leading "no".
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class GuaranteeType(override val value: String) : LoggingEnum {
    NO_TRANSFER_PROTECTION("no transfer protection"),
    TRANSFER_PROTECTION("transfer protection")
}
