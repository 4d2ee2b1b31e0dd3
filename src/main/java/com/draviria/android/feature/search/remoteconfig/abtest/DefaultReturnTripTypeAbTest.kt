/*
 * Declares a three-way A/B test under key "ab_defaultReturnTrip". Each variant pairs its own
 * remote value string with an isEnabled flag, the object lists all three variants, and None is the
 * default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object DefaultReturnTripTypeAbTest : AbTest<DefaultReturnTripTypeAbTest.Variant> {
    sealed class Variant(override val firebaseValue: String, val isEnabled: Boolean) : AbVariant {
        object Enabled : Variant("ab_defaultReturnTripOn", isEnabled = true)
        object Disabled : Variant("ab_defaultReturnTripOff", isEnabled = false)
        /**
         * None passes isEnabled = true, so any check on isEnabled treats None the same as Enabled.
         */
        object None : Variant("ab_defaultReturnTripNone", isEnabled = true)
    }

    override val firebaseKey: String = "ab_defaultReturnTrip"
    override val variants = listOf(
            Variant.Enabled,
            Variant.Disabled,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
