/*
 * Three fare types whose LoggingEnum value is the lowercased constant name, unlike the longer
 * labels in SelectedFareType.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class AdditionalInfoFareType(override val value: String) : LoggingEnum {
    FLEXI("flexi"),
    SAVER("saver"),
    STANDARD("standard")
}
