/*
 * A base view model that adds disposable storage, a standalone flag read from saved state, and
 * flow-sharing helpers bound to viewModelScope. Its disposables are cleared when the view model is
 * cleared.
 */
package com.draviria.android.shared.ui.view.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

abstract class BaseViewModel<TArguments : PersistentData>(
    state: SavedStateHandle,
) : ViewModel<TArguments>(state), IDisposableStorage by DisposableStorage() {

    /**
     * Read from the saved state under from_deeplink, and false when that key is absent.
     */
    val isStandalone by stateProperty("from_deeplink", false)
    open val hasShare: Boolean = false

    override fun onCleared() {
        clearDisposables()
    }

    /**
     * Both helpers keep the upstream active for 5000 ms after the last subscriber leaves. A
     * subscriber that returns within that time, as across a configuration change, does not restart
     * it.
     */
    protected fun <T> Flow<T>.shareIn(replay: Int = 0): SharedFlow<T> =
        shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay)

    protected fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue)
}
