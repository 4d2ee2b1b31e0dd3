/*
 * Declares a three-way A/B test under key "ab_improvedReturnPricingInDatepicker". Each variant has
 * a remote value string and an isEnabled flag, the object lists all three, and None is the
 * default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object ImprovedReturnPricingInDatePickerAbTest : AbTest<ImprovedReturnPricingInDatePickerAbTest.Variant> {
    /**
     * Only Enabled passes true; Disabled and None fall back to the default false, so both read as
     * off.
     */
    sealed class Variant(override val firebaseValue: String, val isEnabled: Boolean = false) : AbVariant {
        object Enabled : Variant("ab_improvedReturnPricingInDatepickerOn", isEnabled = true)
        object Disabled : Variant("ab_improvedReturnPricingInDatepickerOff")
        object None : Variant("ab_improvedReturnPricingInDatepickerNone")
    }

    override val firebaseKey = "ab_improvedReturnPricingInDatepicker"
    override val variants = listOf(
            Variant.Enabled,
            Variant.Disabled,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
