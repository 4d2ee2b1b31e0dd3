/*
 * Remote-config A/B test with three variants, each matched by its remote string value, and None as
 * the default. Only Off reports isEnabled as false. None and Text both keep the feature enabled,
 * so callers that read only isEnabled treat those two alike.
 */
package com.draviria.android.feature.notification.settings.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object NotificationManagementVisualAbTest : AbTest<NotificationManagementVisualAbTest.Variant> {
    override val firebaseKey: String = "ab_notificationsManagementVisual"

    override val title: String = "Notification Management Visual"

    override val variants: List<Variant> = listOf(
        Variant.None,
        Variant.Off,
        Variant.Text,
    )

    override val defaultVariant: Variant = Variant.None

    sealed class Variant(
        override val firebaseValue: String,
        val isEnabled: Boolean,
    ) : AbVariant {
        data object None : Variant(firebaseValue = "None", isEnabled = true)

        data object Off : Variant(firebaseValue = "Off", isEnabled = false)

        data object Text : Variant(firebaseValue = "Text", isEnabled = true)
    }
}
