/*
 * Holds composable lambdas as top-level values, each created once when the file's values are
 * initialized so every caller reuses the same instance. One lambda shows the preview content,
 * three fill lazy list items, and one supplies a row's button label.
 */
package com.draviria.android.feature.messages.impl.ui.offer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisual
import kiwi.orbit.compose.ui.controls.Text

internal val offerMessagesScreenPreview: @Composable () -> Unit =
    {
        OfferMessagesScreenPreviewContent()
    }

// Preview item whose action callback does nothing.
internal val offerMessageItem: @Composable LazyItemScope.(OfferMessageVisual) -> Unit =
    { message: OfferMessageVisual ->
        MessageItem(
            message,
            { _, _ -> },
        )
    }

/**
 * Item with an 8 dp height and no width set.
 */
internal val offerMessagesSpacer: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier
            .height(8.dp))
    }

/**
 * Emits no UI, so the item takes no space.
 */
internal val offerMessagesEmptyItem: @Composable LazyItemScope.() -> Unit =
    {
    }

/**
 * Label text comes from a string resource, so it follows the device locale.
 */
internal val buttonExploreOtherDeals: @Composable RowScope.() -> Unit =
    {
        Text(stringResource(id = R.string.mobile_core_offers_button_explore_other_deals))
    }
