/*
 * Declares a three-way A/B test under key "ab_feedbackInResults". Each variant carries a remote
 * value string and an isEnabled flag, all three are listed, and None is the default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object FeedbackInResultsAbTest : AbTest<FeedbackInResultsAbTest.Variant> {
    /**
     * isEnabled defaults to false, so only Enabled reports true; Disabled and None both read
     * false.
     */
    sealed class Variant(override val firebaseValue: String, val isEnabled: Boolean = false) : AbVariant {
        object Enabled : Variant("ab_feedbackInResultsOn", isEnabled = true)
        object Disabled : Variant("ab_feedbackInResultsOff")
        object None : Variant("ab_feedbackInResultsNone")
    }

    override val firebaseKey: String = "ab_feedbackInResults"
    override val variants = listOf(
            Variant.Enabled,
            Variant.Disabled,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
