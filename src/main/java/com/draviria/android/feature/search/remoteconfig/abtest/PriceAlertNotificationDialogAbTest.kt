/*
 * Declares a three-way A/B test under key "ab_priceAlertPushPermissionPrompt". Each variant pairs
 * a remote value string with an isEnabled flag, all three are listed, and None is the default.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object PriceAlertNotificationDialogAbTest : AbTest<PriceAlertNotificationDialogAbTest.Variant> {
    /**
     * isEnabled has no default here, so every variant must state it; only Enabled sets true.
     */
    sealed class Variant(override val firebaseValue: String, val isEnabled: Boolean) : AbVariant {
        object Enabled : Variant("ab_priceAlertPushPermissionPromptOn", isEnabled = true)
        object Disabled : Variant("ab_priceAlertPushPermissionPromptOff", isEnabled = false)
        /**
         * None reads false, so it behaves like Disabled for any isEnabled check.
         */
        object None : Variant("ab_priceAlertPushPermissionPromptNone", isEnabled = false)
    }

    override val firebaseKey: String = "ab_priceAlertPushPermissionPrompt"
    override val variants = listOf(
            Variant.Enabled,
            Variant.Disabled,
            Variant.None
    )
    override val defaultVariant = Variant.None
}
