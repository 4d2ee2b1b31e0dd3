package com.draviria.android.shared.ui.navigation.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import kotlinx.coroutines.flow.StateFlow

/**
 * Creates and remembers a [BottomSheetNavigator] for Material 3 modal
 * bottom sheets within a Compose UI tree.
 */
@Composable
public fun rememberM3BottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }

/**
 * A [Navigator] that shows [NavBackStackEntry] destinations as modal
 * bottom sheets.
 */
@Navigator.Name("M3BottomSheetNavigator")
public class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {

    /**
     * Current back stack of the entries shown by this navigator.
     */
    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = state.backStack

    /**
     * Dismiss from the UI action side (e.g. sheet drag / scrim tap). The
     * transition remains in state until the UI confirms the animation
     * finished via [onTransitionComplete].
     */
    internal fun dismiss(backStackEntry: NavBackStackEntry) {
        // The entry stays in the back stack, marked as transitioning, until onTransitionComplete
        // runs. Its state is not saved.
        state.popWithTransition(backStackEntry, false)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?,
    ) {
        // Entries are pushed in list order, each with a transition, so the UI can animate every
        // sheet in.
        entries.forEach { entry -> state.pushWithTransition(entry) }
    }

    /**
     * Placeholder destination with empty content, created before the graph supplies real content.
     */
    override fun createDestination(): Destination = Destination(
        navigator = this,
        content = {},
    )

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Pops popUpTo and every entry above it. They stay in transition until the UI reports that
        // the exit animation has finished.
        state.popWithTransition(popUpTo, savedState)
    }

    /**
     * The UI must call this after the enter or exit animation ends. Otherwise the entry is never
     * settled.
     */
    internal fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    /**
     * The [NavDestination] for [BottomSheetNavigator]. Each destination
     * holds its own [content].
     */
    public class Destination(
        navigator: BottomSheetNavigator,
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        sheetProperties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
        dragHandle: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow {

        internal val securePolicy = securePolicy
        internal val sheetProperties = sheetProperties
        internal val dragHandle = dragHandle

        internal val content = content
    }
}
