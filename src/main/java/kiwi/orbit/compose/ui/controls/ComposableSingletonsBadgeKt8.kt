package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeKt8 {
    /**
     * Row content of the subtle info badge.
     */
    @Composable
    fun invoke(scope: RowScope) {
        // Same fixed label; scope is unused, so no row-specific modifiers apply.
        Text(text = "Text")
    }
}
