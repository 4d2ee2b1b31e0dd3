/*
 * Supplies row content showing the localized try-again label from the measuring-success strings.
 * It is built once, and lambda_12 wraps it for reuse.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.bagsmeasuring.impl.R

import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsBagsMeasuringScreen4 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mobile_measure_your_bags_measuring_success_button_try_again))
    }
}
