/*
 * Lays out the content under the search results header: caller-supplied filter tags, a thin
 * loading bar and an optional passengers-and-bags section. That section is skipped without data,
 * shows a placeholder while itineraries load, and otherwise animates with the header's collapsed
 * state.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.viewmodel.LoadingState
import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBags

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.LinearIndeterminateProgressIndicator
import kiwi.orbit.compose.ui.controls.Separator

@Composable
internal fun ExtraContent(
    headerCollapsed: Boolean,
    loadingState: LoadingState,
    passengersBags: PassengersBags?,
    filterTags: @Composable () -> Unit,
    onPassengersBagsSectionClick: () -> Unit
) {
    Column {
        // Filter tags are drawn unconditionally, so they stay visible even when the header is
        // collapsed.
        filterTags()
        // Fixed-height slot so the layout does not jump when the loading bar appears
        Row(Modifier.height(2.dp)) {
            if (loadingState.isLoading) {
                // The info colour over a transparent track means only the moving bar shows, not a
                // background strip.
                LinearIndeterminateProgressIndicator(
                    Modifier.height(2.dp).testTag("LoadingBarTag"),
                    OrbitTheme.colors.info.normal,
                    Color.Transparent
                )
            }
        }
        when {
            passengersBags == null -> {
                // No passengers bags section
            }
            // Checked after the null case, so the placeholder needs data present; it ignores
            // headerCollapsed.
            loadingState == LoadingState.Itineraries -> {
                Column {
                    Separator()
                    LoadingPassengersBagsSection()
                }
            }
            else -> {
                // The separator sits inside the animated block, so it hides together with the
                // section on collapse.
                AnimatedVisibility(visible = !headerCollapsed) {
                    Column {
                        Separator()
                        PassengersBagsSection(passengersBags, onPassengersBagsSectionClick)
                    }
                }
            }
        }
    }
}
