/*
 * Renders a lazy list item telling the user that no credit is available. It uses an Orbit
 * EmptyState with the open-search illustration and a localized title.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.EmptyState

internal object CreditBalanceScreenLambda6 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Padding is uneven, with 14 dp on top and 8 dp below, so the block sits closer to what
        // follows it. Only the illustration, title and modifier are passed.
        EmptyState(
            illustration = Illustrations.OpenSearch,
            title = stringResource(id = R.string.mobile_core_kiwi_com_credit_text_no_available_credit),
            modifier = Modifier.padding(
                top = 14.dp,
                bottom = 8.dp,
            )
        )
    }
}
