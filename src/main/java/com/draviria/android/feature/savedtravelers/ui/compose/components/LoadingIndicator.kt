/*
 * Shows an Orbit circular progress spinner; wrapContentSize keeps it at its own measured size and
 * centres it when the parent offers more room.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator

@Composable
internal fun LoadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.wrapContentSize(),
    )
}
