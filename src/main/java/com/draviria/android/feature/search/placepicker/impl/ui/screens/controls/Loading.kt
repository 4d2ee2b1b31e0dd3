/*
 * Shows a loading placeholder made of ten empty full-width ListChoice rows. Each row has the
 * "LoadingTag" test tag for UI tests and a click handler that does nothing.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.fillMaxWidth
import kiwi.orbit.compose.ui.controls.ListChoice

@Composable
fun Loading() {
    repeat(10) {
        LoadingItem()
    }
}

@Composable
internal fun LoadingItem() {
    ListChoice(
        onClick = {},
        modifier = Modifier.fillMaxWidth().testTag("LoadingTag"),
        leadingContent = {},
        title = {},
        trailingContent = {}
    )
}
