package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

/**
 * The bar at the bottom of a fare lock step: the price to pay and the button to the next step.
 * With [expandable] content, tapping the price opens it above the bar (and closes it again).
 * A null [price] (still loading) shows no amount.
 */
@Composable
internal fun PriceWidget(
    price: Price?,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onButtonClick: () -> Unit,
    button: @Composable () -> Unit,
    expandable: (@Composable () -> Unit)? = null,
) {
    Surface(elevation = 8.dp) {
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp),
        ) {
            if (isExpanded && expandable != null) {
                expandable()
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    modifier = Modifier.weight(1f),
                    onClick = expandable?.let { { onExpandedChange(!isExpanded) } },
                ) {
                    Text(
                        text = price?.total?.formatInSelectedCurrency().orEmpty(),
                        style = OrbitTheme.typography.title3,
                    )
                }
                ButtonPrimary(onClick = onButtonClick) {
                    button()
                }
            }
        }
    }
}

/** Stands in the button while the next step is not known yet. */
@Composable
internal fun PriceWidgetLoadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = OrbitTheme.colors.primary.onNormal,
        strokeWidth = 2.dp,
    )
}
