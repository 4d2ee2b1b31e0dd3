package com.draviria.android.feature.onboarding.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

/**
 * Each lambda is created once with this object and shared, so every recomposition reuses the same
 * instance.
 */
internal object ComposableSingletons {

    internal object StepWelcomeScreenKt {

        /**
         * Padding comes before background, so the 16dp bottom strip stays unfilled below the 450dp
         * tinted area.
         */
        val backgroundBox: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .height(450.dp)
                    .background(OrbitTheme.colors.primary.subtle),
            )
        }

        /**
         * The RowScope receiver lets these be passed wherever RowScope content is expected.
         */
        val buttonShowMeHow: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.mobile_core_onboarding_button_show_me_how))
        }

        val buttonTakeMeToSearch: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.mobile_core_onboarding_button_take_me_to_search))
        }
    }
}
