/*
 * Renders one settings row: an optional leading icon, a title with an optional summary, an
 * optional trailing value slot and an optional chevron. The two private Modifier extensions below
 * add a test tag and click handling only when the caller passes them. A row with no handlers gets
 * no click modifier at all.
 */
package com.draviria.android.feature.settings.impl.ui.controls

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun Preference(
    title: String,
    summary: String? = null,
    icon: Painter? = null,
    value: (@Composable () -> Unit)? = null,
    showChevron: Boolean = false,
    testTag: String? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // The click modifier comes before the padding, so the whole full-width row, padding included,
    // is the touch target and the test tag covers the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .optionalTestTag(testTag)
            .optionalClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon aligns to the top with 12dp top padding, matching the text column's
            // vertical padding. This keeps it level with the title rather than centred when a
            // summary makes the row taller.
            Icon(
                modifier = Modifier
                    .align(alignment = Alignment.Top)
                    .padding(top = 12.dp)
                    .size(size = 20.dp),
                painter = icon,
                contentDescription = null,
            )
        }
        // Weight 1f gives the text column all width left over after the icon, value and chevron,
        // which pushes those trailing items to the end edge.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = OrbitTheme.typography.bodyNormalMedium,
            )
            if (summary != null) {
                Text(
                    text = summary,
                    style = OrbitTheme.typography.bodySmall,
                    emphasis = ContentEmphasis.Minor,
                )
            }
        }
        if (value != null) {
            // Merging descendants folds whatever the value slot draws into one semantics node
            // tagged "preferenceValue", so tests can find the value without knowing its inner
            // structure.
            Box(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    this.testTag = "preferenceValue"
                },
                contentAlignment = Alignment.TopStart,
            ) {
                value()
            }
        }
        if (showChevron) {
            Icon(
                modifier = Modifier.size(size = 20.dp),
                painter = Icons.ChevronForward,
                contentDescription = null,
                emphasis = ContentEmphasis.Minor,
            )
        }
    }
}

/**
 * With a null tag, the plain Modifier is chained, so the chain is left unchanged.
 */
private fun Modifier.optionalTestTag(tag: String?) =
    then(if (tag != null) testTag(tag) else Modifier)

// A long click alone still needs a click handler, so a no-op one is used then.
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.optionalClickable(
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
) = then(
    if (onLongClick != null) {
        combinedClickable(
            onClick = onClick ?: {},
            onLongClick = onLongClick,
        )
    } else if (onClick != null) {
        // With only a click handler, a plain clickable is enough.
        clickable(onClick = onClick)
    } else {
        // With neither handler, nothing is added, so the row gets no click handling or click
        // feedback.
        Modifier
    }
)
