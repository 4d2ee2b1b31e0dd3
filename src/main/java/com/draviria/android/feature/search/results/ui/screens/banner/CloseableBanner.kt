/*
 * Draws a card banner that the user can dismiss, with a close icon pinned to the top-end corner
 * above a column holding a header row, a second row and a full-width secondary action button.
 * Callers supply the row contents as composable slots, plus the click callbacks. The banner holds
 * no state, so it only goes away if the caller's onClose removes it from composition.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

@Composable
fun CloseableBanner(
    actionButtonContent: @Composable () -> Unit,
    bannerTag: String,
    bottomPadding: Dp,
    firstRow: @Composable (Modifier) -> Unit,
    secondRow: @Composable () -> Unit,
    onActionButtonClick: () -> Unit,
    onClose: () -> Unit
) {
    SurfaceCard(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .testTag(bannerTag)
    ) {
        // The Box lets the close button overlap the column's top-end corner instead of taking a
        // row of its own.
        Box {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .testTag("CloseButton")
            ) {
                Icon(Icons.Close, contentDescription = null)
            }

            // The 16dp padding insets every row, and the header row also reserves 32dp at its end,
            // which keeps header content clear of the close button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header row
                Row(
                    modifier = Modifier.padding(end = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Plain text in firstRow picks up title2 as its default style without setting
                    // a style itself.
                    CompositionLocalProvider(
                        LocalTextStyle provides OrbitTheme.typography.title2
                    ) {
                        // The weight modifier only works from inside this Row's scope, so it is
                        // built here and passed in. firstRow must apply it to the element that
                        // should take the row's remaining width.
                        firstRow(
                            Modifier.weight(1f)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                secondRow()

                Spacer(modifier = Modifier.height(24.dp))

                // The action button spans the full card width, and its label is whatever
                // actionButtonContent emits.
                ButtonSecondary(
                    onClick = onActionButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ActionButton"),
                    content = {
                        actionButtonContent()
                    }
                )
            }
        }
    }
}
