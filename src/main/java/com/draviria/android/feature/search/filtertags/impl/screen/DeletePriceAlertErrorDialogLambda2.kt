/*
 * Stores a composable that renders one Text line with this feature's check-connection-and-retry
 * message for the price alert error.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.filtertags.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal val lambda2ExtractedWithDeletePriceAlertErrorDialog: @Composable (() -> Unit) =
    @Composable {
        // No style or modifier is passed, so the line's look comes entirely from Text's defaults.
        Text(stringResource(R.string.mobile_search_price_alerts_error_check_internet_and_try_again))
    }
