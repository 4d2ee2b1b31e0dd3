/*
 * Derives the ancillaries section's visibility flags from the fetch state and the fetched info
 * bundle. The seating check is a public method, so from and other callers apply the same rule.
 */
package com.draviria.android.ancillaries.model.ui.booking

import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.logic.booking.areAncillariesAvailable
import com.draviria.android.ancillaries.model.logic.booking.isAirHelpPlusAvailable
import com.draviria.android.ancillaries.model.logic.booking.isBlueRibbonAvailable

class AncillariesVisualFactory {

    @Suppress("NestedBlockDepth")
    fun from(
            isAncFetchingState: Boolean,
            arcInfoBundle: AncInfoBundle
    ): AncillariesVisual {
        val isSeatingVisible = isSeatingVisible(arcInfoBundle.seatingInfo)

        val ancCollection = arcInfoBundle.thirdPartyAnc
        val areAncillariesAvailable = ancCollection.areAncillariesAvailable

        // Seating counts while it is still loading, so the section shows even when there are no
        // third-party ancillaries.
        val areAncillariesVisible = areAncillariesAvailable || isSeatingVisible

        // Loading stays visible while fetching or when nothing is visible. For example, not
        // fetching, no ancillaries and seating neither loading nor available gives loading true
        // and every section false.
        return AncillariesVisual(
                isAncFetchingState || !areAncillariesVisible,
                areAncillariesVisible,
                ancCollection.isBlueRibbonAvailable(),
                ancCollection.isAirHelpPlusAvailable(),
                isSeatingVisible
        )
    }

    fun isSeatingVisible(seatingInfo: SeatingInfo): Boolean = seatingInfo.status == SeatingInfo.Status.LOADING || seatingInfo.isAvailable()
}
