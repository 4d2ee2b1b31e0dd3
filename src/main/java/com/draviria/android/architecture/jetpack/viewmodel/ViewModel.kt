/*
 * Base view model that keeps a SavedStateHandle and exposes a view-state stream, a
 * navigation-event stream and typed arguments. Both streams are public as read-only LiveData, and
 * writes go through the helpers below. Each helper casts to the writable type and silently skips
 * the write if the cast fails. Arguments start from the subclass's default factory and are
 * replaced through onNewArguments.
 */
package com.draviria.android.architecture.jetpack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.arguments
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData

public abstract class ViewModel<TArguments : PersistentData>(
    final override val state: SavedStateHandle
) : androidx.lifecycle.ViewModel(), ISavedStateHolder {

    public val viewState: LiveData<ViewState> by liveData()

    public val navigationAction: LiveData<BaseNavigationAction> by liveEvent()

    /**
     * The setter is private, so new values arrive only through onNewArguments. The lambda gives
     * the delegate its default arguments.
     */
    public var arguments: TArguments by arguments { createDefaultArguments() }
        private set

    protected abstract fun createDefaultArguments(): TArguments

    /**
     * Reads arguments from the given handle, with createDefaultArguments as the fallback. It then
     * routes them through the open overload, so an override sees both entry points.
     */
    public fun onNewArguments(stateHandle: SavedStateHandle) {
        onNewArguments(stateHandle.getArguments { createDefaultArguments() })
    }

    /**
     * The setter is private, so an override must call super or the arguments are never stored.
     */
    public open fun onNewArguments(arguments: TArguments) {
        this.arguments = arguments
    }

    /**
     * LiveData.setValue must run on the main thread. From other threads, use postViewState, which
     * delivers later.
     */
    protected fun setViewState(state: ViewState) {
        viewState.setValue(state)
    }

    protected fun postViewState(state: ViewState) {
        viewState.postValue(state)
    }

    public fun sendNavigationAction(action: BaseNavigationAction) {
        navigationAction.setEvent(action)
    }

    // Only mutable live data can be written; anything else is ignored.
    public fun <T> LiveData<T>.setValue(value: T) {
        (this as? MutableLiveData<T>)?.setValue(value)
    }

    // The same, called as setValue(liveData, value) (another name on the JVM than the extension above).
    @JvmName("setLiveDataValue")
    public fun <T> setValue(liveData: LiveData<T>, value: T) {
        (liveData as? MutableLiveData<T>)?.setValue(value)
    }

    public fun <T> LiveData<T>.postValue(value: T) {
        (this as? MutableLiveData<T>)?.postValue(value)
    }

    /**
     * The value is posted rather than set, so delivery happens later on the main thread, even when
     * sendNavigationAction is called there. The write is skipped unless the stream is a LiveEvent.
     */
    protected fun <T> LiveData<T>.setEvent(value: T) {
        (this as? LiveEvent<T>)?.postValue(value)
    }
}
