/*
 * Renders the price alert at a given index of a fixed list as a list row and passes clicks to the
 * supplied callback.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert

class PriceAlertListItemContent(
    private val items: List<PriceAlert>,
    private val onItemClick: (PriceAlert) -> Unit,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope, index: Int) {
        // The lazy item scope is passed in because item placement animation is an extension on
        // that scope and needs the experimental opt-in. The test tag marks each row for UI tests.
        PriceAlertListItem(
            priceAlert = items[index],
            onClick = onItemClick,
            modifier = with(lazyListScope) { Modifier.animateItemPlacement() }
                .testTag("price_alert_item")
        )
    }
}
