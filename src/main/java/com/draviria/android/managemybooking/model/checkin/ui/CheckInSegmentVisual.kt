/*
 * Holds the drawn state of one check-in segment: a header, four nullable cells and one action
 * button, whose ButtonType and ButtonStyle default to NONE with empty text.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.mobile.util.model.JsonObject

data class CheckInSegmentVisual(
    val code: String,
    val routeId: String,
    val header: CheckInHeaderVisual,
    val passportsCell: CheckInCellVisual?,
    val airlineCell: CheckInCellVisual?,
    val processingCell: CheckInCellVisual?,
    val boardingPassCell: CheckInCellVisual?,
    val areIconsShown: Boolean = false,
    val buttonText: String = "",
    val buttonType: ButtonType = ButtonType.NONE,
    val buttonStyle: ButtonStyle = ButtonStyle.NONE,
    var isExpanded: Boolean = false
) : JsonObject() {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, unlike isExpanded; a copy
     * starts with false.
     */
    var isInPast: Boolean = false

    enum class ButtonType {
        NONE,
        REQUEST_REFUND,
        ADD_PASSENGER_INFO,
        APAXI,
        SHOW_CHECK_IN_INFO,
        SHOW_E_TICKET
    }

    enum class ButtonStyle {
        NONE,
        PRIMARY,
        SECONDARY,
    }
}
