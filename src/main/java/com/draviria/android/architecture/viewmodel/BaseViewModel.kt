/*
 * Jetpack view model base that joins saved-state arguments from its parent with a disposable
 * storage delegate, and clears every stored disposable when the model is cleared. The shareIn and
 * stateIn shortcuts are bound to viewModelScope and keep the upstream running for 5000 ms after
 * the last subscriber leaves. Brief gaps, such as a configuration change, therefore do not restart
 * the upstream.
 */
package com.draviria.android.architecture.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.model.PersistentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

abstract class BaseViewModel<TArguments : PersistentData>(
        state: SavedStateHandle
) : com.draviria.android.architecture.jetpack.viewmodel.ViewModel<TArguments>(
        state
), IDisposableStorage by DisposableStorage() {

    // region Visible properties
    val isStandalone by stateProperty("from_deeplink", false)
    /**
     * Subclasses override this to report share support; the default is false.
     */
    open val hasShare: Boolean = false
    // endregion

    // region Base methods
    override fun onCleared() {
        clearDisposables()
    }

    /**
     * With the default replay of 0, a new subscriber receives only values emitted after it
     * subscribes.
     */
    protected fun <T> Flow<T>.shareIn(replay: Int = 0): SharedFlow<T> =
            shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay)

    /**
     * Subscribers see initialValue until the upstream emits for the first time.
     */
    protected fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
            stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue)
    // endregion
}
