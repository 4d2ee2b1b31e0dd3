package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeKt9 {
    /**
     * Row content of the success badge.
     */
    @Composable
    fun invoke(scope: RowScope) {
        // Fixed label text; changing it changes every caller sharing this object.
        Text(text = "Text")
    }
}
