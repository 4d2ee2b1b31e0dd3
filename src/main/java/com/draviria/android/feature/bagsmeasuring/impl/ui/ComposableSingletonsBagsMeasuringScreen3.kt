/*
 * Supplies row content showing the localized close-button label. It is built once and wrapped by
 * lambda_11 in the singletons object, so every composition reuses it.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.bagsmeasuring.impl.R

import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsBagsMeasuringScreen3 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mobile_measure_your_bags_initial_state_button_close))
    }
}
