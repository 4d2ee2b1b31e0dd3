/*
 * Binds a Koin-provided RateAttemptListener to the start and stop lifecycle of the calling
 * composable, handing it the activity's fragment manager, the caller's child fragment manager and
 * a composition-scoped coroutine scope.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LifecycleStartEffect
import com.draviria.android.feature.search.results.ui.viewmodel.RateAttemptListener
import com.draviria.android.shared.utils.extension.requireActivity
import org.koin.compose.koinInject

@Composable
internal fun RateAttemptHandler(childFragmentManager: FragmentManager) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val listener = koinInject<RateAttemptListener>()

    LifecycleStartEffect(key1 = context) {
        val activity = context.requireActivity()
        listener.register(activity.supportFragmentManager)
        listener.start(context.requireActivity(), childFragmentManager, coroutineScope)

        // Undoes the start steps in reverse order: the listener is stopped first, then
        // unregistered from the activity's fragment manager.
        onStopOrDispose {
            listener.stop()
            listener.unregister(context.requireActivity().supportFragmentManager)
        }
    }
}
