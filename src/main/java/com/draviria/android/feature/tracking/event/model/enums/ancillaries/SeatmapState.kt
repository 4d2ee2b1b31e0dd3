/*
 * Three seat map states, each with its lowercased constant name as the LoggingEnum value.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class SeatmapState(override val value: String) : LoggingEnum {
    ERROR("error"),
    RESET("reset"),
    TIMEOUT("timeout"),
}
