/*
 * Shows a question-circle icon. Its content description comes from a string resource and names a
 * learn-about-credit action for accessibility services. No click handling is attached here.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object CreditBalanceScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.QuestionCircle,
            contentDescription = stringResource(id = R.string.mobile_core_kiwi_com_credit_button_learn_about_credit_cd),
        )
    }
}
