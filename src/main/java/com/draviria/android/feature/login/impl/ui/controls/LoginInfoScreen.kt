/*
 * Builds a login information screen: a scrollable column with an illustration above a block of
 * title, optional subtitle and an action, under a top app bar with only a navigation icon.
 * LoginInfoScreen owns the scroll state and derives from it whether the bar is elevated, passing
 * that flag and the icon to LoginTopAppBar. LoginScreenBottomContent lays out the text and the
 * action, and LoginTopAppBar turns the flag into an elevation and animates icon changes.
 */
package com.draviria.android.feature.login.impl.ui.controls

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

/**
 * Passing null for topAppBarIcon removes the icon, disables navigation and keeps the bar flat even
 * while scrolled.
 */
@Composable
fun LoginInfoScreen(
    illustration: Painter,
    onNavigateUp: () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable (() -> Unit)? = null,
    topAppBarIcon: Painter? = TopAppBarIcons.Back,
    action: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Elevated only once the content is scrolled and an icon is shown; rebuilt when the icon changes.
    val hasElevation by remember(topAppBarIcon) {
        // The scroll value is an integer pixel offset, so the 1e-2 threshold means any scroll
        // counts: value 0 gives false, value 1 with a non-null icon gives true.
        derivedStateOf { scrollState.value > 1e-2 && topAppBarIcon != null }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            LoginTopAppBar(
                onNavigateUp = onNavigateUp,
                hasElevation = hasElevation,
                icon = topAppBarIcon
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(contentPadding)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.weight(1f))
                Image(
                    painter = illustration,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.weight(1f))
                LoginScreenBottomContent(
                    action = action,
                    title = title,
                    subtitle = subtitle
                )
            }
        }
    )
}

@Composable
private fun LoginScreenBottomContent(
    title: @Composable () -> Unit,
    subtitle: @Composable (() -> Unit)? = null,
    action: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title receives the merged title1 style; the subtitle keeps whatever text style
        // the caller provides.
        ProvideMergedTextStyle(OrbitTheme.typography.title1) {
            title()
        }
        // The 8 dp gap exists only with a subtitle; without one the title is followed directly by
        // the 16 dp gap before the action.
        if (subtitle != null) {
            Spacer(Modifier.size(8.dp))
            subtitle()
        }
        Spacer(Modifier.size(16.dp))
        // propagateMinConstraints passes the full-width minimum from fillMaxWidth to the action,
        // so a single action child is stretched to the column width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            action()
        }
    }
}

@Composable
fun LoginTopAppBar(
    onNavigateUp: () -> Unit,
    icon: Painter? = TopAppBarIcons.Back,
    hasElevation: Boolean = false
) {
    // Elevation is a choice between two theme levels, level1 or none, with no gradual step between
    // them.
    val elevation = if (hasElevation) {
        OrbitTheme.elevations.level1
    } else {
        OrbitTheme.elevations.none
    }
    // The title slot is empty, so the bar shows only the navigation button.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onNavigateUp,
                enabled = icon != null
            ) {
                // Crossfade animates between old and new icon values, so switching to null fades
                // the previous icon out rather than removing it at once.
                Crossfade(
                    targetState = icon,
                    label = "appbar_crossfade"
                ) {
                    // The null state of the crossfade draws nothing, leaving an empty, disabled
                    // button.
                    if (it != null) {
                        Icon(painter = it, contentDescription = null)
                    }
                }
            }
        },
        elevation = elevation
    )
}
