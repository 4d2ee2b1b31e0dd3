/*
 * Draws a horizontally scrollable row of text tabs, one for each SearchTab entry, and reports taps
 * to the caller. The caller owns the selection: SearchTabRow hands selectedTab and onTabChange
 * unchanged to every Tab. Each Tab animates its text color depending on whether it is the selected
 * one, and calls onTabChange with its own tab when clicked. The highlight only moves once the
 * caller passes a new selectedTab.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.screens.controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun SearchTabRow(
    selectedTab: SearchTab,
    onTabChange: (SearchTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes after horizontalScroll, so the 8dp side insets sit inside the scrolling
    // content and scroll with it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Tabs appear in the declaration order of SearchTab.
        SearchTab.entries.forEach { tab ->
            Tab(
                selectedTab,
                tab,
                onTabChange,
            )
        }
    }
}

@Composable
private fun Tab(
    selectedTab: SearchTab,
    tab: SearchTab,
    onTabChange: (SearchTab) -> Unit,
) {
    // When selectedTab changes, the color eases between the normal and subtle content colors
    // instead of switching at once.
    val textColor by animateColorAsState(
        targetValue = if (selectedTab == tab) {
            OrbitTheme.colors.content.normal
        } else {
            OrbitTheme.colors.content.subtle
        },
        label = "Tab Text Color",
    )

    // With indication set to null, taps show no press effect, so the text color is the only visual
    // cue. The onClick lambda is remembered with onTabChange and tab as keys, so it is rebuilt
    // only when one of them changes.
    Surface(
        modifier = Modifier
            .testTag(tab.tag)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Tab,
                onClick = remember(onTabChange, tab) { { onTabChange(tab) } },
            ),
        color = Color.Transparent,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            text = stringResource(id = tab.stringRes),
            color = textColor,
            style = OrbitTheme.typography.title2.copy(
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
