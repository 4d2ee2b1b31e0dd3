/*
 * Supplies the learn-more button label as an Orbit Text, using text read from a string resource.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.ui.controls.Text

internal object CreditBalanceScreenLambda4 {
    @Composable
    operator fun invoke(buttonPrimarySubtle: RowScope) {
        Text(text = stringResource(id = R.string.mobile_core_kiwi_com_credit_button_learn_more))
    }
}
