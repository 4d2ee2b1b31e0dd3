/*
 * Defines a three-way A/B test shaped like the baggage test, with an Enabled, Disabled and None
 * Variant each tied to its own remote string.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

internal object CheaperThanAirlineAbTest : AbTest<CheaperThanAirlineAbTest.Variant> {

    override val firebaseKey: String = "ab_cheaperThanAirline"

    override val variants: List<Variant> = listOf(
        Variant.Enabled,
        Variant.Disabled,
        Variant.None
    )

    /**
     * The default is None rather than Disabled. Both report isEnabled false, yet each stays a
     * distinct variant that callers can tell apart.
     */
    override val defaultVariant: Variant = Variant.None

    sealed class Variant(
        override val firebaseValue: String,
        val isEnabled: Boolean = false,
    ) : AbVariant {

        object Enabled : Variant("ab_cheaperThanAirlineOn", isEnabled = true)

        object Disabled : Variant("ab_cheaperThanAirlineOff")

        object None : Variant("ab_cheaperThanAirlineNone")
    }
}
