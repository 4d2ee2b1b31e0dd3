/*
 * Fare types with label-style values; these strings match FLEXI, SAVER and STANDARD in Type
 * exactly.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class SelectedFareType(override val value: String) : LoggingEnum {
    FLEXI("Flexi Ticket"),
    SAVER("Saver Ticket"),
    STANDARD("Standard Ticket")
}
