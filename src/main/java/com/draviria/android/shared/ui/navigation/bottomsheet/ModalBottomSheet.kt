/*
 * Draws Material 3 modal bottom sheets for a navigator's sheet back stack, one composition slot
 * per stack position. The public composable collects the back stack paired with its previous size
 * and keeps as many slots as the larger of the two counts. A slot whose entry has been removed
 * therefore stays composed with a null entry long enough to animate its sheet hidden. Whenever a
 * slot's entry changes, it first hides the sheet, then switches to the new entry and shows it
 * again. The innermost composable applies the destination's sheet properties and content, reports
 * transition completion to the navigator, and adds bottom padding itself below Android 11.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package com.draviria.android.shared.ui.navigation.bottomsheet

import android.os.Build
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.union
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import com.draviria.android.shared.ui.navigation.bottomsheet.BottomSheetNavigator.Destination
import com.draviria.android.shared.utils.extension.requireActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Renders [ModalBottomSheet] for every bottom sheet entry from the sheet backstack.
 *
 * @param navigator The navigator that manages the sheet backstack.
 */
@Composable
public fun ModalBottomSheet(navigator: BottomSheetNavigator) {
    // One holder is shared by every slot, so each entry's saveable state is keyed through its own
    // LocalOwnersProvider call.
    val saveableStateHolder = rememberSaveableStateHolder()
    // The initial value of zero and an empty list renders no slots until the first back stack
    // emission arrives.
    val sheetBackStackState: Pair<Int, List<NavBackStackEntry>>
        by remember { navigator.backStack.zipWithPreviousCount() }
            .collectAsStateWithLifecycle(0 to emptyList())

    // Get the count from backStack that should be visible on the screen.
    val count by remember {
        derivedStateOf {
            // Example: if the stack shrinks from 2 entries to 1, the pair is (2, [A]) and count
            // stays 2. Slot 1 then receives a null entry and hides its sheet instead of being
            // removed from composition at once.
            maxOf(
                // Get max count of bottom sheets that might be changed due to rapid navigation.
                a = sheetBackStackState.first,
                b = sheetBackStackState.second.size
            )
        }
    }

    // Slots are positional, so the sheet state remembered in slot n belongs to stack index n, not
    // to a particular entry.
    for (n in 0 until count) {
        ModalBottomSheet(navigator, saveableStateHolder, sheetBackStackState.second.getOrNull(n))
    }
}

/**
 * Saves previous count and fetched flow to different pairs.
 *
 * @return A flow with pair of previous count and list of [NavBackStackEntry].
 */
private fun Flow<List<NavBackStackEntry>>.zipWithPreviousCount() = flow {
    // Holds the size of the previous emission; the first emission is paired with 0.
    var previousN = 0
    collect { sheetUpdate ->
        emit(previousN to sheetUpdate)
        // The size is updated only after emitting, so every pair carries the size of the list
        // before the current one.
        previousN = sheetUpdate.size
    }
}

@Suppress("kotlin:S6508", "ktlint:standard:function-naming")
@Composable
private fun isNavigationBarInsetsConsumer(): Boolean {
    // Resolves the Activity behind the current context and checks whether it implements
    // NavigationBarInsetsConsumer.
    return LocalContext.current.requireActivity() is NavigationBarInsetsConsumer
}

@Composable
private fun ModalBottomSheet(
    navigator: BottomSheetNavigator,
    saveableStateHolder: SaveableStateHolder,
    sheetEntry: NavBackStackEntry?
) {
    // A null entry, or one whose destination is not a Destination, defaults to skipping the
    // partially expanded state.
    val skipPartiallyExpanded =
        (sheetEntry?.destination as? Destination)?.sheetProperties?.skipPartiallyExpanded ?: true
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    // Re-keyed on sheetEntry, so every change of entry restarts this hide-then-swap sequence.
    val updatedSheetEntry by produceState<NavBackStackEntry?>(initialValue = null, key1 = sheetEntry) {
        // Hide the sheet before switching to the new entry.
        try {
            sheetState.hide()
        } catch (ignored: CancellationException) {
            // An interrupted hide still lets the entry update.
        } finally {
            // Assigning in finally means the new entry, or null, is published even when the hide
            // animation is cancelled.
            value = sheetEntry
        }
    }

    updatedSheetEntry?.let {
        ModalBottomSheet(
            sheetState = sheetState,
            navigator = navigator,
            saveableStateHolder = saveableStateHolder,
            sheetEntry = it
        )
    }
}

@Composable
private fun ModalBottomSheet(
    sheetState: SheetState,
    navigator: BottomSheetNavigator,
    saveableStateHolder: SaveableStateHolder,
    sheetEntry: NavBackStackEntry
) {
    // Remembered per sheet state so the effect below keeps a stable block across recompositions.
    val showBottomSheet: suspend CoroutineScope.() -> Unit = remember(sheetState) {
        { sheetState.show() }
    }
    // Runs showBottomSheet as the effect block, showing the sheet again each time the entry
    // changes after the earlier hide.
    LaunchedEffect(sheetEntry, showBottomSheet)

    sheetEntry.LocalOwnersProvider(saveableStateHolder) {
        // This cast assumes every entry on the sheet back stack has a Destination as its
        // destination.
        val sheetDestination = sheetEntry.destination as Destination
        val onDismissRequest = { navigator.dismiss(sheetEntry) }

        val density = LocalDensity.current
        // Below Android 11 the bottom inset of the sheet is added manually.
        val bottomSheetBottomInset = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            isNavigationBarInsetsConsumer()
        ) {
            // Below API R, a fixed 48.dp is used when the Activity is a
            // NavigationBarInsetsConsumer.
            48.dp
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Otherwise, below API R, the bottom of the default sheet insets combined with the IME
            // insets is converted from pixels to dp.
            with(density) { BottomSheetDefaults.windowInsets.union(WindowInsets.ime).getBottom(this).toDp() }
        } else {
            0.dp
        }

        // Content window insets are set to zero, so the Spacer below is the only bottom padding
        // inside the sheet.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = sheetDestination.sheetProperties.shape,
            containerColor = sheetDestination.sheetProperties.containerColor,
            contentColor = sheetDestination.sheetProperties.contentColor,
            tonalElevation = sheetDestination.sheetProperties.tonalElevation,
            scrimColor = sheetDestination.sheetProperties.scrimColor,
            dragHandle = sheetDestination.dragHandle ?: { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(0) },
            properties = ModalBottomSheetDefaults.properties(
                securePolicy = sheetDestination.securePolicy,
            )
        ) {
            LaunchedEffect(sheetEntry) {
                // Reports completion once the sheet content first composes for this entry.
                navigator.onTransitionComplete(sheetEntry)
            }
            DisposableEffect(sheetEntry) {
                onDispose {
                    // Reports completion again when the content leaves composition, for example
                    // after a dismissal or an entry swap.
                    navigator.onTransitionComplete(sheetEntry)
                }
            }
            sheetDestination.content(this, sheetEntry)
            Spacer(modifier = Modifier.height(bottomSheetBottomInset))
            val view = LocalView.current
            val isImeVisible = WindowInsets.isImeVisible
            LaunchedEffect(view, bottomSheetBottomInset, isImeVisible) {
                // Re-layout the view when the inset or the keyboard visibility changes.
                view.requestLayout()
            }
        }
    }
}
