package com.draviria.android.feature.search.onewayoffer.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.onewayoffer.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

// Subtle close icon of the offer card.
internal val closeIconContent: @Composable () -> Unit = {
    Icon(Icons.Close, contentDescription = null, emphasis = ContentEmphasis.Subtle)
}

// Label of the continue button.
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_search_onewayoffer_button_continue))
}

// Preview content with no-op callbacks.
internal val oneWayOfferPreviewContent: @Composable () -> Unit = {
    OneWayOfferWidget(oneWayTrip, {}, {})
}

// Second preview content with no-op callbacks.
internal val oneWayOfferPreviewContentAlt: @Composable () -> Unit = {
    OneWayOfferWidget(oneWayTrip, {}, {})
}
