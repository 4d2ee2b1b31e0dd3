/*
 * Keeps the clear-selection close icon as one shared composable lambda.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.base.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object ComposableSingletonsSelectionKt {

    /**
     * The icon is fixed at 24dp and tagged ClearSelectionTag, so UI tests can find it by that tag.
     * Its content description reads the clear-all string.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(icon = Icons.Close, contentDescription = stringResource(id = R.string.mobile_global_clear_all), modifier = Modifier.size(24.dp).testTag("ClearSelectionTag"))
    }
}
