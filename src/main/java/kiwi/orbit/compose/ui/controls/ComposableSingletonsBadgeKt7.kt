/*
 * Holds composable badge row content whose invoke emits a single Text call with the fixed label
 * "Text", whatever RowScope it gets.
 */
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeKt7 {
    /**
     * Row content of the info badge.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = "Text")
    }
}
