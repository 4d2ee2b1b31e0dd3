/*
 * Lays out an action row with a close button and a choose button that slides in or out
 * horizontally when its visibility flag changes. The caller owns both click handlers and the flag,
 * and nothing here stores state. The slide distance is worked out in pixels from the current
 * density, so the choose button moves past its own start gap.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.shared.base.R as BaseR
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun Buttons(
    isChooseVisible: Boolean,
    onCloseClick: () -> Unit,
    onChooseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Converts the 8.dp gap to whole pixels because the slide offset lambdas work in pixels; at
    // density 2.5 this is 20 px.
    val padding: Int = with(receiver = LocalDensity.current) { 8.dp.roundToPx() }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ButtonSecondary(
            onClick = onCloseClick,
            modifier = Modifier
                .weight(1F)
                .testTag("CloseTag"),
            content = { Text(text = stringResource(id = BaseR.string.mobile_search_button_close)) },
        )

        // The choose button slides by its full width plus the gap before it
        val slideIn: (Int) -> Int = remember(padding) { { w -> w + padding } }
        // Keyed on padding, so the lambdas are rebuilt only when density changes; for example, a
        // 160 px slot with 20 px padding enters from 180 px and exits to 180 px.
        val slideOut: (Int) -> Int = remember(padding) { { w -> w + padding } }

        // Both this slot and the close button have weight 1F, so the row splits its width evenly
        // between them.
        AnimatedVisibility(
            modifier = Modifier
                .weight(1F)
                .testTag("ChooseTag"),
            visible = isChooseVisible,
            enter = slideInHorizontally(animationSpec = tween(), initialOffsetX = slideIn),
            exit = slideOutHorizontally(animationSpec = tween(), targetOffsetX = slideOut),
            content = {
                ButtonPrimary(
                    modifier = Modifier.padding(start = 8.dp),
                    onClick = onChooseClick,
                    content = { Text(text = stringResource(id = R.string.mobile_search_place_picker_button_choose)) },
                )
            },
        )
    }
}
