/*
 * Visibility flags for the booking ancillaries section; by default it starts in a loading state
 * with every section hidden.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.mobile.util.model.JsonObject

data class AncillariesVisual(
        val isLoadingVisible: Boolean = true,
        val areAncillariesVisible: Boolean = false,
        val isBlueRibbonVisible: Boolean = false,
        val isAirHelpVisible: Boolean = false,
        val isSeatingVisible: Boolean = false
) : JsonObject()
