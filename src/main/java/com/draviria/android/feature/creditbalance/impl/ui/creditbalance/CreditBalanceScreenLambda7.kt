/*
 * Fills a row-scoped link button with a list icon and the view-transaction-history label. The row
 * lays the icon and the label out side by side.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

internal object CreditBalanceScreenLambda7 {
    @Composable
    operator fun invoke(buttonLinkPrimary: RowScope) {
        // The content description is null, so accessibility services skip the icon and the Text
        // label carries the meaning. The 8 dp end padding spaces the icon from the label.
        Icon(
            Icons.List,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
        )
        Text(text = stringResource(id = R.string.mobile_core_kiwi_com_credit_button_view_transaction_history))
    }
}
