/*
 * Two button actions whose LoggingEnum value is the lowercased constant name.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class SeatingSeatSelectionButton(override val value: String) : LoggingEnum {
    CHANGE("change"),
    SELECT("select")
}
