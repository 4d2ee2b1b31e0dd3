package com.draviria.android.shared.ui.navigation.bottomsheet

import androidx.compose.runtime.Composable

/**
 * A single shared lambda instance, so the default handle is not rebuilt on each use.
 */
object ComposableSingletonsModalBottomSheetKt {
    // Default drag handle shown at the top of the modal bottom sheet.
    internal val dragHandle: @Composable () -> Unit = {
        BottomSheetDragHandle()
    }
}
