/*
 * Declares the multiple-offers A/B test: the remote key it is read under, the four variants it may
 * resolve to, and the variant used as the default.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest

object AncillariesFareLockMultipleOffersAbTest : AbTest<AncillariesFareLockMultipleOffersVariant> {
    override val firebaseKey: String = "ab_ancillariesFareLockMultipleOffers"
    override val variants: List<AncillariesFareLockMultipleOffersVariant> = listOf(
        AncillariesFareLockMultipleOffersVariant.PreselectedCheapestVariant,
        AncillariesFareLockMultipleOffersVariant.PreselectedThreeDaysVariant,
        AncillariesFareLockMultipleOffersVariant.ThreeDaysOnlyVariant,
        AncillariesFareLockMultipleOffersVariant.NoneThreeDaysOnlyVariant,
    )
    /**
     * The default is one of the listed variants, the one whose remote string is "None".
     */
    override val defaultVariant: AncillariesFareLockMultipleOffersVariant =
        AncillariesFareLockMultipleOffersVariant.NoneThreeDaysOnlyVariant
}
