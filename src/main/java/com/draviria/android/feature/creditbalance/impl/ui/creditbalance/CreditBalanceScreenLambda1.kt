/*
 * Renders the credit screen's title as an Orbit Text, using text read from a string resource. It
 * takes no parameters and holds no state.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.ui.controls.Text

internal object CreditBalanceScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(id = R.string.mobile_core_kiwi_com_credit_title_kiwi_com_credit))
    }
}
