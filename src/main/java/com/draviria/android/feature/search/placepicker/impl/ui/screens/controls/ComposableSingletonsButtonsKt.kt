/*
 * Stores the button labels and two Buttons renderings as composable lambdas held once in an
 * object. The label lambdas are RowScope extensions, so they can only run inside a row content
 * slot, while lambda3 and lambda4 draw the whole Buttons control with no-op handlers.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.draviria.android.feature.search.placepicker.impl.R
import com.draviria.android.shared.base.R as BaseR
import kiwi.orbit.compose.ui.controls.Text

internal object ComposableSingletonsButtonsKt {

    /**
     * The close label comes from the shared base resources, and the choose label in lambda2 from
     * this feature's own.
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = BaseR.string.mobile_search_button_close))
    }

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mobile_search_place_picker_button_choose))
    }

    /**
     * Both renderings use the same 16dp horizontal and 8dp vertical padding, so only
     * isChooseVisible differs between them.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Buttons(isChooseVisible = false, onCloseClick = {}, onChooseClick = {}, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        Buttons(isChooseVisible = true, onCloseClick = {}, onChooseClick = {}, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
