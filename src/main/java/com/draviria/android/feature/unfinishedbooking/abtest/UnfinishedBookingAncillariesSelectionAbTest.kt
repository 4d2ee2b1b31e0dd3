/*
 * Declares the A/B test that picks one of three ancillaries-selection variants for an unfinished
 * booking, pairing a key string with the variant list and a fallback variant taken from
 * UnfinishedBookingAncillariesSelectionVariant.
 */
package com.draviria.android.feature.unfinishedbooking.abtest

import com.draviria.android.feature.unfinishedbooking.abtest.UnfinishedBookingAncillariesSelectionVariant.UnfinishedBookingAncillariesSelectionDisableVariant
import com.draviria.android.feature.unfinishedbooking.abtest.UnfinishedBookingAncillariesSelectionVariant.UnfinishedBookingAncillariesSelectionEnableVariant
import com.draviria.android.feature.unfinishedbooking.abtest.UnfinishedBookingAncillariesSelectionVariant.UnfinishedBookingAncillariesSelectionNoneVariant
import com.draviria.android.shared.remoteconfig.domain.AbTest

object UnfinishedBookingAncillariesSelectionAbTest :
    AbTest<UnfinishedBookingAncillariesSelectionVariant> {
    override val firebaseKey: String = "ab_unfinishedBookingAncillariesSelection"
    /**
     * Lists each of the three variant objects once, and their firebaseValue strings are all
     * distinct.
     */
    override val variants: List<UnfinishedBookingAncillariesSelectionVariant> =
        listOf(
            UnfinishedBookingAncillariesSelectionEnableVariant,
            UnfinishedBookingAncillariesSelectionDisableVariant,
            UnfinishedBookingAncillariesSelectionNoneVariant
        )
    /**
     * Falls back to the None variant, whose isEnabled flag is false, the same flag the Disable
     * variant carries.
     */
    override val defaultVariant: UnfinishedBookingAncillariesSelectionVariant =
        UnfinishedBookingAncillariesSelectionNoneVariant
}
