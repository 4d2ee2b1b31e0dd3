/*
 * Defines a three-way A/B test in which the remote string picks one Variant object. Only Enabled
 * sets isEnabled to true; Disabled and None both leave it false.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

internal object BaggageIncludedInPriceAbTest : AbTest<BaggageIncludedInPriceAbTest.Variant> {

    override val firebaseKey: String = "ab_baggageIncludedInPrice"

    override val variants: List<Variant> = listOf(Variant.Enabled, Variant.Disabled, Variant.None)

    /**
     * Falling back to None can never turn the feature on, because None keeps the false isEnabled
     * default, just like Disabled.
     */
    override val defaultVariant: Variant = Variant.None

    sealed class Variant(
        override val firebaseValue: String,
        val isEnabled: Boolean = false
    ) : AbVariant {

        object Enabled : Variant(
            firebaseValue = "ab_baggageIncludedInPriceOn",
            isEnabled = true
        )

        object Disabled : Variant(
            firebaseValue = "ab_baggageIncludedInPriceOff"
        )

        object None : Variant(
            firebaseValue = "ab_baggageIncludedInPriceNone"
        )
    }
}
