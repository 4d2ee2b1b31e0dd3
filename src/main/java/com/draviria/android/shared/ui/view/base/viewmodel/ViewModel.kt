package com.draviria.android.shared.ui.view.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.arguments
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.shared.ui.view.extension.liveData
import com.draviria.android.shared.ui.view.extension.liveEvent
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.ui.view.util.LiveEvent
import com.draviria.android.shared.utils.PersistentData

typealias ISavedStateHolder = com.draviria.android.architecture.jetpack.viewmodel.ISavedStateHolder

/**
 * View model of a view-based screen: its arguments live in the saved state; view state and
 * navigation actions go to the screen as LiveData.
 */
abstract class ViewModel<TArguments : PersistentData>(
    final override val state: SavedStateHandle,
) : androidx.lifecycle.ViewModel(), ISavedStateHolder {

    val viewState: LiveData<ViewState> by liveData()

    val navigationAction: LiveData<BaseNavigationAction> by liveEvent()

    var arguments: TArguments by arguments { createDefaultArguments() }
        private set

    protected abstract fun createDefaultArguments(): TArguments

    fun onNewArguments(stateHandle: SavedStateHandle) {
        onNewArguments(stateHandle.getArguments { createDefaultArguments() })
    }

    protected open fun onNewArguments(arguments: TArguments) {
        this.arguments = arguments
    }

    protected fun setViewState(state: ViewState) {
        (viewState as MutableLiveData<ViewState>).value = state
    }

    protected fun postViewState(state: ViewState) {
        (viewState as MutableLiveData<ViewState>).postValue(state)
    }

    /**
     * Sets (on the main thread) or posts (from any thread) a value of one of this view model's
     * live data, which it declares read-only.
     */
    protected fun <T> setValue(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).value = value
    }

    protected fun <T> postValue(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).postValue(value)
    }

    fun sendNavigationAction(action: BaseNavigationAction) {
        (navigationAction as LiveEvent<BaseNavigationAction>).postValue(action)
    }

    /**
     * Posts the event, so it can be sent from any thread; other live data are ignored.
     */
    protected fun <T> setEvent(liveEvent: LiveData<T>, value: T) {
        (liveEvent as? LiveEvent<T>)?.postValue(value)
    }
}
