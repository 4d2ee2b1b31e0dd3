/*
 * Property delegates for view models. The stateProperty and stateLiveData delegates read through
 * the ISavedStateHolder's saved state. liveData and liveEvent each make one object and hand that
 * same object back on every read. savedMutableStateFlow builds its flow on first read, when the
 * property name is known, and mirrors each value into the saved state.
 */
package com.draviria.android.shared.ui.view.extension

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.util.LiveEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.draviria.android.architecture.extension.stateLiveData as savedLiveData
import com.draviria.android.architecture.extension.stateProperty as savedProperty

fun <T> ISavedStateHolder.stateProperty(key: String? = null, defaultValue: T): ReadWriteProperty<Any, T> =
    savedProperty(key, defaultValue)

fun <T> ISavedStateHolder.stateProperty(key: String? = null): ReadWriteProperty<Any, T?> = savedProperty(key)

fun <T> ISavedStateHolder.stateLiveData(key: String? = null): ReadOnlyProperty<Any, MutableLiveData<T>> =
    savedLiveData(key)

/**
 * A null initialValue gives a LiveData with no value set, so observers get nothing until the first
 * set, rather than one holding null.
 */
fun <T> ViewModel.liveData(initialValue: T? = null): ReadOnlyProperty<Any, MutableLiveData<T>> {
    val liveData = if (initialValue == null) MutableLiveData<T>() else MutableLiveData(initialValue)
    return ReadOnlyProperty { _, _ -> liveData }
}

fun <T> ViewModel.liveEvent(): ReadOnlyProperty<Any, LiveEvent<T>> {
    val liveEvent = LiveEvent<T>()
    return ReadOnlyProperty { _, _ -> liveEvent }
}

/**
 * A MutableStateFlow whose every value is written to the saved state under [key] (the property's
 * name by default) and read back from it after process death.
 */
fun <T> ISavedStateHolder.savedMutableStateFlow(
    initialValue: T,
    scope: CoroutineScope = (this as ViewModel).viewModelScope,
    key: String? = null,
): ReadOnlyProperty<Any, MutableStateFlow<T>> {
    // Built on the first read, under a lock with a second check, so two threads reading at once
    // make only one flow and start only one collector.
    var mutableStateFlow: MutableStateFlow<T>? = null
    return ReadOnlyProperty { _, property ->
        mutableStateFlow ?: synchronized(this) {
            mutableStateFlow ?: run {
                val propertyName = key ?: property.name
                // A value saved before process death wins over initialValue; for example, a saved
                // 3 with initialValue 0 starts the flow at 3.
                MutableStateFlow(state[propertyName] ?: initialValue).also { flow ->
                    flow.onEach { state[propertyName] = it }.launchIn(scope)
                    mutableStateFlow = flow
                }
            }
        }
    }
}
