/*
 * Shows a bottom-sheet explanation of the sector lock as one padded column: a full-width
 * illustration, a title, a message and two full-width buttons. It keeps no state, and each button
 * only calls the callback passed in, so the caller decides what confirming or closing does.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun SectorLockTooltipScreen(
    onConfirmButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // The test tag sits on the sheet layout itself, so UI tests can find the whole tooltip, while
    // each button carries its own tag.
    BottomSheetLayout(
        Modifier.testTag("SectorLockTooltipSemantics")
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The image is scaled to the column's width, and its height follows its aspect ratio.
            // It has no content description, so screen readers skip it as decorative.
            Image(
                painter = painterResource(R.drawable.sector_lock_tooltip),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )

            Text(
                stringResource(R.string.mobile_search_results_sector_lock_tooltip_title),
                style = OrbitTheme.typography.title2
            )

            Text(stringResource(R.string.mobile_search_results_sector_lock_tooltip_message))

            // spacedBy also adds 8dp on each side of this spacer, so the gap between the message
            // and the confirm button is 8 + 16 + 8 = 32dp.
            Spacer(Modifier.height(16.dp))

            ButtonPrimary(
                onConfirmButtonClick,
                Modifier
                    .fillMaxWidth()
                    .testTag("ConfirmButton")
            ) {
                Text(stringResource(id = R.string.mobile_search_results_sector_lock_tooltip_confirm))
            }

            // The close button is a link-style button below the primary one, and it uses the
            // shared general close string.
            ButtonLinkPrimary(
                onCloseButtonClick,
                Modifier
                    .fillMaxWidth()
                    .testTag("CloseButton")
            ) {
                Text(stringResource(id = R.string.general_close))
            }
        }
    }
}
