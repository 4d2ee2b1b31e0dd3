package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each back stack entry to whether there is no previous entry on the back stack.
 */
internal class ExitDialogMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val navController: NavHostController
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not a NavBackStackEntry; the entry is
        // not read after this check.
        value as NavBackStackEntry
        // Reads the controller's current back stack, not the emitted entry: true only when nothing
        // sits below the current destination.
        collector.emit(navController.previousBackStackEntry == null)
    }
}
