/*
 * Renders a horizontally scrolling row of search filter chips and sends each tag variant to its
 * own private composable. Loading is judged from the first tag only. Each time a new non-loading
 * list arrives, the row scrolls back to its start. Filter and sort taps hand the tapped tag to the
 * shared onClick, while price-alert taps use a separate callback with no argument. Only selected
 * filters offer a dismiss action.
 */
package com.draviria.android.feature.search.filtertags.impl.screen.control

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.filtertags.impl.visual.TagVisual
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Tag
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun FilterTagsList(
    tags: ImmutableList<TagVisual>,
    onPriceAlertClick: () -> Unit = {},
    onClick: (TagVisual) -> Unit = {},
    onDismiss: (TagVisual) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // Only the first element is checked, so a list with placeholders after real tags counts as
    // loaded.
    val isLoading = tags.firstOrNull() is TagVisual.Loading
    // Keyed on tags, so the effect restarts for every new list. Loading lists are skipped, which
    // keeps the scroll position while placeholders show and resets it once real tags arrive.
    LaunchedEffect(tags) {
        if (!isLoading) {
            scrollState.scrollTo(0)
        }
    }
    Row(
        modifier = Modifier
            .testTag("filter_tags_widget")
            .horizontalScroll(scrollState)
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .loadingSemantics(
                isLoading = isLoading
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        tags.forEach { tag ->
            when (tag) {
                is TagVisual.Filter -> FilterTag(
                    filter = tag,
                    onClick = onClick,
                    onDismiss = onDismiss
                )
                is TagVisual.Loading -> LoadingTag()
                is TagVisual.PriceAlert -> PriceAlertTag(
                    tag,
                    onClick = onPriceAlertClick
                )
                is TagVisual.Sort -> SortTag(
                    tag,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun FilterTag(
    filter: TagVisual.Filter,
    onClick: (TagVisual.Filter) -> Unit = {},
    onDismiss: (TagVisual.Filter) -> Unit = {},
) {
    Tag(
        selected = filter.selected,
        onClick = { onClick(filter) },
        onDismissClick = if (filter.selected) {
            { onDismiss(filter) }
        } else {
            null
        },
    ) {
        Text(filter.text.resolveToString())
    }
}

@Composable
private fun LoadingTag() {
    // A fixed 72 by 32 dp shimmering box fills one chip slot while tags load.
    Box(
        modifier = Modifier
            .size(72.dp, 32.dp)
            .shimmer(),
    )
}

@Composable
private fun PriceAlertTag(
    alert: TagVisual.PriceAlert,
    onClick: () -> Unit = {},
) {
    Tag(
        modifier = Modifier.testTag("price_alert"),
        selected = alert.selected,
        onClick = { onClick() },
    ) {
        // The icon switches between NotificationOn and NotificationAdd with the selection state,
        // and a null contentDescription gives it no accessibility text.
        Icon(
            painter = if (alert.selected) Icons.NotificationOn else Icons.NotificationAdd,
            contentDescription = null
        )
    }
}

@Composable
private fun SortTag(sort: TagVisual.Sort, onClick: (TagVisual.Sort) -> Unit = {}) {
    Tag(
        modifier = Modifier.testTag("sort"),
        selected = sort.selected,
        onClick = { onClick(sort) },
    ) {
        // The 8 dp end padding keeps the 16 dp icon apart from the label text that follows.
        Icon(
            painter = Icons.Sort,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp).size(16.dp),
        )
        Text(
            text = sort.text.resolveToString(),
            modifier = Modifier.testTag("sort_Text"),
        )
    }
}
