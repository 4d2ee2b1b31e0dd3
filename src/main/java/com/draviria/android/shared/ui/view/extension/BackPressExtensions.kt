package com.draviria.android.shared.ui.view.extension

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles back presses with [onBackPressed] while [enabledFlow] last said true; while it says
 * false (or before its first value) back goes to the callbacks below, the default handling.
 */
fun ComponentActivity.addBackPressCallback(enabledFlow: Flow<Boolean>, onBackPressed: () -> Unit) {
    val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    onBackPressedDispatcher.addCallback(this, callback)
    enabledFlow.onEach { callback.isEnabled = it }.launchIn(lifecycleScope)
}
