/*
 * Holds the price-alert banner's stored composables. These are a button content row with a
 * notification-add icon and a create label, and a preview that calls PriceAlertBanner with an
 * empty callback.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$PriceAlertBannerKt` {
    /**
     * The RowScope receiver lets this sit in a row-based slot. The inner Row fills the full width,
     * centres the icon and text horizontally and aligns them to the top.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            Icon(Icons.NotificationAdd, contentDescription = null)
            // A fixed 8 dp gap keeps the label apart from the icon.
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.mobile_search_price_alerts_banner_button_create))
        }
    }

    // Preview of the banner with a no-op callback.
    internal var lambda_2: @Composable () -> Unit = {
        PriceAlertBanner({ })
    }
}
