/*
 * Emits the heading for the available-credit section inside a lazy list item. The heading is a
 * fixed vertical gap followed by a localized title in the theme's title3 style.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

internal object CreditBalanceScreenLambda5 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The 32 dp spacer is emitted first, so the gap sits above the heading. The item scope
        // parameter is unused.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.mobile_core_kiwi_com_credit_title_available_credit),
            style = OrbitTheme.typography.title3,
        )
    }
}
