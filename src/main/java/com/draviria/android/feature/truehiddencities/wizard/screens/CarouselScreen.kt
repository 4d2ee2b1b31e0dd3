/*
 * Hosts the wizard steps in a HorizontalPager driven by a PagerState supplied by the caller, with
 * a two-tone background drawn behind the pages. Every page receives the same places value.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.truehiddencities.wizard.Places

import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun Carousel(
    places: Places,
    pagerState: PagerState,
) {
    // Read here during composition because the drawBehind lambda runs in a DrawScope and cannot
    // read the theme.
    val backgroundColors = OrbitTheme.colors.surface
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .drawBehind {
                // Main surface everywhere, subtle surface band across the top 280dp
                drawRect(
                    color = backgroundColors.main,
                )
                // Drawn after the full-size rect so it paints over it. size.copy keeps the full
                // width and replaces the height with 280dp converted to pixels.
                drawRect(
                    color = backgroundColors.subtle,
                    size = size.copy(height = 280.dp.toPx()),
                )
            },
    ) { screen ->
        when (screen) {
            // Page indexes map to steps in order, 0 to 2; any other index renders nothing.
            0 -> ItineraryStepScreen(places)
            1 -> BaggageStepScreen(places)
            2 -> VisaStepScreen(places)
            else -> Unit
        }
    }
}
