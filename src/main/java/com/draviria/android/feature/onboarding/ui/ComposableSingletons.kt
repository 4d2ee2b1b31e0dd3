/*
 * Holds composable lambdas as fixed object properties, so the onboarding navigation host reuses
 * the same instances across recompositions instead of creating new ones. They supply a close icon
 * tinted with the theme's primary colour and two text labels loaded from string resources.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

object ComposableSingletons {

    // Shared composable content used by the onboarding navigation host.
    object OnboardingNavHostKt {

        /**
         * A null content description means accessibility services do not announce this icon.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                TopAppBarIcons.Close,
                contentDescription = null,
                tint = OrbitTheme.colors.primary.normal
            )
        }

        /**
         * The RowScope receiver lets these labels be passed wherever content is laid out in a row.
         */
        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.mobile_core_onboarding_button_find_trip))
        }

        internal val lambda_3: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.mobile_core_onboarding_button_next))
        }
    }
}
