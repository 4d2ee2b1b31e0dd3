/*
 * Lists the closed set of multiple-offers variants, each carrying the string its remote value must
 * equal.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbVariant

sealed class AncillariesFareLockMultipleOffersVariant(
    override val firebaseValue: String
) : AbVariant {

    data object PreselectedCheapestVariant : AncillariesFareLockMultipleOffersVariant("PreselectedCheapest")
    data object PreselectedThreeDaysVariant : AncillariesFareLockMultipleOffersVariant("PreselectedThreeDays")
    data object ThreeDaysOnlyVariant : AncillariesFareLockMultipleOffersVariant("ThreeDaysOnly")
    /**
     * Its name and its remote string differ: this variant maps to "None" and serves as the test's
     * default.
     */
    data object NoneThreeDaysOnlyVariant : AncillariesFareLockMultipleOffersVariant("None")
}
