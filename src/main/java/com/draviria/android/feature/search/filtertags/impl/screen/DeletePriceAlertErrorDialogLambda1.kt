/*
 * Stores a composable that renders one Orbit Text holding the price alert deletion failure message
 * from this feature's strings.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda1ExtractedWithDeletePriceAlertErrorDialog: @Composable (() -> Unit) =
    @Composable { Text(stringResource(R.string.mobile_search_price_alerts_message_we_couldnt_delete_price_alert)) }
