/*
 * Collects a flow of navigation actions only while the lifecycle owner is at least STARTED,
 * handing each one to the newest callback. The extension form passes its receiver to the same
 * composable.
 */
package com.draviria.android.shared.ui.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Takes the navigation actions of a view model while the screen is at least started.
 */
@Composable
fun <T> NavigationEffect(navigationAction: Flow<T>, onNavigationAction: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets a new lambda from recomposition take effect without restarting the
    // effect, which is keyed only on the flow and the owner.
    val currentOnNavigationAction by rememberUpdatedState(onNavigationAction)
    LaunchedEffect(navigationAction, lifecycleOwner) {
        // repeatOnLifecycle cancels the collection when the owner drops below STARTED and
        // relaunches it each time STARTED is reached again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            navigationAction.collect { action -> currentOnNavigationAction(action) }
        }
    }
}

@Composable
@JvmName("navigationEffectOf")
fun <T> Flow<T>.NavigationEffect(onNavigationAction: suspend (T) -> Unit) = NavigationEffect(this, onNavigationAction)
