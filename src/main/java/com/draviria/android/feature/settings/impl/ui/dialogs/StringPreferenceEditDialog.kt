package com.draviria.android.feature.settings.impl.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.controls.Text

/**
 * Literal text, not a resource, so it shows the same in every locale.
 */
private val stringPreferenceEditSaveLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Save")
}
