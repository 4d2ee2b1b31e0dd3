/*
 * Seating choices whose values are camelCase strings, unlike the space-separated values in the
 * neighbouring enums.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class SeatingType(override val value: String) : LoggingEnum {
    AISLE("aisle"),
    EXTRA_LEGROOM("extraLegroom"),
    NO_RESERVATION("noReservation"),
    /**
     * Here the value capitalises "Map", so it is not simply the lowercased name.
     */
    SEATMAP("seatMap"),
    SIT_TOGETHER("sitTogether"),
    WINDOW("window"),
}
