/*
 * Holds composable badge row content that draws nothing: invoke takes a RowScope and emits no UI.
 */
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeKt32 {
    /**
     * Empty badge row content.
     */
    @Composable
    fun invoke(scope: RowScope) {
    }
}
