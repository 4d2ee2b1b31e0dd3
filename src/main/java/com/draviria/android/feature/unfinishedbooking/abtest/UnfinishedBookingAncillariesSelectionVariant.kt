/*
 * Defines the closed set of variants for that test, each a singleton carrying its own value string
 * and an on/off flag.
 */
package com.draviria.android.feature.unfinishedbooking.abtest

import com.draviria.android.shared.remoteconfig.domain.AbVariant

/**
 * Being sealed, this class can only be extended by the three nested objects below, and only the
 * Enable variant passes true.
 */
sealed class UnfinishedBookingAncillariesSelectionVariant(
    override val firebaseValue: String, private val isEnabled: Boolean
) : AbVariant {
    object UnfinishedBookingAncillariesSelectionEnableVariant :
        UnfinishedBookingAncillariesSelectionVariant("ab_unfinishedBookingAncillariesSelectionEnabled", true)

    object UnfinishedBookingAncillariesSelectionDisableVariant :
        UnfinishedBookingAncillariesSelectionVariant("ab_unfinishedBookingAncillariesSelectionDisabled", false)

    object UnfinishedBookingAncillariesSelectionNoneVariant :
        UnfinishedBookingAncillariesSelectionVariant("ab_unfinishedBookingAncillariesSelectionNone", false)
}
