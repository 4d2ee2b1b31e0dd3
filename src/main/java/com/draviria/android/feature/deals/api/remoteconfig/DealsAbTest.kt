/*
 * Defines the remote-config A/B test for deals, where each variant maps to its own remote string
 * value and the default variant is None.
 */
package com.draviria.android.feature.deals.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object DealsAbTest : AbTest<DealsAbTest.Variant> {

    override val firebaseKey = "ab_goodDeals"

    override val variants: List<Variant> = listOf(Variant.Enabled, Variant.Disabled, Variant.None)

    override val defaultVariant: Variant = Variant.None

    /**
     * isEnabled defaults to false, so Disabled and None both count as off and only Enabled turns
     * the feature on.
     */
    sealed class Variant(
        override val firebaseValue: String,
        val isEnabled: Boolean = false
    ) : AbVariant {
        object Enabled : Variant(firebaseValue = "ab_goodDealsEnabled", isEnabled = true)
        object Disabled : Variant(firebaseValue = "ab_goodDealsDisabled")
        object None : Variant(firebaseValue = "ab_goodDealsNone")
    }
}
