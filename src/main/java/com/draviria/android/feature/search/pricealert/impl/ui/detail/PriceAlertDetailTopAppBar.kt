/*
 * Builds a screen's top bar that changes as content scrolls. At the top, only a back icon and an
 * optional share icon are visible. As scrolling goes on, a solid bar drawn over them fades in, and
 * its title fades in later still. Both layers share the same flag and callbacks, and only the
 * solid one reads the scroll position.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons as OrbitIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.TopAppBar
import kotlin.math.min

/**
 * The caller passes the ScrollState of the content below, so the bar's fade follows that content's
 * scroll offset in pixels.
 */
@Composable
fun PriceAlertDetailTopAppBar(
    showShareButton: Boolean,
    title: @Composable () -> Unit,
    scrollState: ScrollState,
    onNavigateUp: () -> Unit,
    onShareButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box draws later children on top, so the solid bar covers the transparent one once it becomes
    // opaque. TopStart pins both layers to the same corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // With no background and full opacity, these icons are what the user sees while the solid
        // bar's alpha is still near zero.
        TransparentTopAppBar(
            showShareButton = showShareButton,
            onNavigateUp = onNavigateUp,
            onShareButtonClick = onShareButtonClick
        )
        SolidTopAppBar(
            showShareButton = showShareButton,
            onNavigateUp = onNavigateUp,
            onShareButtonClick = onShareButtonClick,
            scrollState = scrollState,
            title = title
        )
    }
}

@Composable
private fun TransparentTopAppBar(
    showShareButton: Boolean,
    onNavigateUp: () -> Unit,
    onShareButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onNavigateUp,
            content = { Icon(OrbitIcons.ChevronLeft, contentDescription = null) }
        )
        // The flag hides the share action in this layer and in the solid bar alike, so the two
        // stay consistent.
        if (showShareButton) {
            IconButton(
                onClick = onShareButtonClick,
                content = { Icon(OrbitIcons.ShareAndroid, contentDescription = null) }
            )
        }
    }
}

@Composable
private fun SolidTopAppBar(
    showShareButton: Boolean,
    onNavigateUp: () -> Unit,
    onShareButtonClick: () -> Unit,
    scrollState: ScrollState,
    title: @Composable () -> Unit
) {
    // derivedStateOf makes this recompose only when the computed alpha changes, not on every
    // scroll pixel. For example, 150 px of scroll gives 150 / 300 = 0.5.
    val appBarAlpha by remember {
        derivedStateOf {
            // fade in the solid background over the first 300 px of scroll
            min(1f, scrollState.value / 300f)
        }
    }

    // For example, 500 px gives (500 - 400) / 200 = 0.5. min holds the value at 1 from 600 px
    // onward.
    val titleAlpha by remember {
        derivedStateOf {
            // fade in the title between 400 and 600 px of scroll
            min(1f, (scrollState.value - 400f) / 200f)
        }
    }

    // Alpha on the Surface fades the whole solid bar, including its back and share icons, together
    // with the background and shadow.
    Surface(
        modifier = Modifier.alpha(appBarAlpha),
        elevation = OrbitTheme.elevations.level1
    ) {
        // Setting elevation to none leaves the Surface as the only source of shadow.
        TopAppBar(
            title = {
                Box(
                    modifier = Modifier.alpha(titleAlpha),
                    contentAlignment = Alignment.TopStart
                ) {
                    title()
                }
            },
            onNavigateUp = onNavigateUp,
            actions = {
                if (showShareButton) {
                    IconButton(
                        onClick = onShareButtonClick,
                        content = { Icon(OrbitIcons.ShareAndroid, contentDescription = null) }
                    )
                }
            },
            elevation = OrbitTheme.elevations.none
        )
    }
}
