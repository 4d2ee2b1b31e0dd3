/*
 * Supplies property delegates for view models. Delegates on ISavedStateHolder read and write its
 * state under the given key or, when the key is null, the property's name. Delegates on ViewModel
 * create one LiveData, LiveEvent or MediatorLiveData along with the delegate object and return
 * that same object on every read. savedMutableStateFlow combines the two: on first read it builds
 * a MutableStateFlow seeded from state and copies its values back into state while viewModelScope
 * runs.
 */
package com.draviria.android.architecture.extension

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.jetpack.viewmodel.ISavedStateHolder
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : PersistentData> ISavedStateHolder.arguments(defaultValue: () -> T): ReadWriteProperty<Any, T> {
  return object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
      return state.getArguments(defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
      // Writes go to the fixed key view_model_arguments whatever the property is called, so every
      // arguments delegate on one holder shares a single stored value.
      state["view_model_arguments"] = value
    }
  }
}

fun <T> ISavedStateHolder.stateProperty(key: String? = null, defaultValue: T): ReadWriteProperty<Any, T> {
  return object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
      val getterKey = key ?: property.name
      // A missing or null entry makes the default both the result and the stored value, so the
      // first read of a property named count with default 0 writes 0 under count.
      return state.get(getterKey) ?: defaultValue.also { state[getterKey] = defaultValue }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
      state[key ?: property.name] = value
    }
  }
}

/**
 * Has no default: an absent key reads as null, and assigning null stores null under the key.
 */
fun <T> ISavedStateHolder.stateProperty(key: String? = null): ReadWriteProperty<Any, T?> {
  return object : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
      return state.get(key ?: property.name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
      state[key ?: property.name] = value
    }
  }
}

fun <T> ISavedStateHolder.stateLiveData(key: String? = null, initialValue: T): ReadOnlyProperty<Any, MutableLiveData<T>> {
  return object : ReadOnlyProperty<Any, MutableLiveData<T>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T> {
      // The key rule is the same as for stateProperty, so a LiveData delegate and a property
      // delegate with matching keys address the same state entry.
      return state.getLiveData(key ?: property.name, initialValue)
    }
  }
}

fun <T> ISavedStateHolder.stateLiveData(key: String? = null): ReadOnlyProperty<Any, MutableLiveData<T>> {
  return object : ReadOnlyProperty<Any, MutableLiveData<T>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T> {
      return state.getLiveData(key ?: property.name)
    }
  }
}

fun <T> ViewModel<*>.liveData(initialValue: T? = null): ReadOnlyProperty<Any, MutableLiveData<T>> {
  return object : ReadOnlyProperty<Any, MutableLiveData<T>> {
    /**
     * A null initialValue gives a LiveData with no value set, not one holding null; the instance
     * is made once per delegate, so each property owns its own.
     */
    private val liveData = if (initialValue == null) MutableLiveData<T>() else MutableLiveData(initialValue)

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T> {
      return liveData
    }
  }
}

fun <T : Any> ViewModel<*>.lazyLiveData(initialValue: () -> T): ReadOnlyProperty<Any, MutableLiveData<T>> {
  return object : ReadOnlyProperty<Any, MutableLiveData<T>> {
    /**
     * initialValue runs only on the first read; later reads return the same LiveData.
     */
    private val liveDataDelegate = lazy { MutableLiveData(initialValue()) }

    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T> {
      return liveDataDelegate.value
    }
  }
}

fun <T> ViewModel<*>.liveEvent(): ReadOnlyProperty<Any, LiveEvent<T>> {
  return object : ReadOnlyProperty<Any, LiveEvent<T>> {
    private val liveEvent = LiveEvent<T>()

    override fun getValue(thisRef: Any, property: KProperty<*>): LiveEvent<T> {
      return liveEvent
    }
  }
}

fun <T> ViewModel<*>.mediatorLiveData(source: MediatorLiveData<T>.() -> Unit): ReadOnlyProperty<Any, MediatorLiveData<T>> {
  return object : ReadOnlyProperty<Any, MediatorLiveData<T>> {
    /**
     * source runs once, when the delegate is created, so sources added there are attached before
     * any read.
     */
    private val liveData = MediatorLiveData<T>().apply(source)

    override fun getValue(thisRef: Any, property: KProperty<*>): MediatorLiveData<T> {
      return liveData
    }
  }
}

fun <T> ViewModel<*>.savedMutableStateFlow(
  initialValue: T,
  key: String? = null,
): ReadOnlyProperty<ViewModel<*>, MutableStateFlow<T>> {
  // The cache lives in this closure, so each delegate call gets its own flow.
  var mutableStateFlow: MutableStateFlow<T>? = null

  return object : ReadOnlyProperty<ViewModel<*>, MutableStateFlow<T>> {
    override fun getValue(thisRef: ViewModel<*>, property: KProperty<*>): MutableStateFlow<T> {
      // The unlocked check serves reads after creation; the second check under the view model's
      // lock keeps concurrent first reads from building two flows and launching two collectors.
      return mutableStateFlow ?: synchronized(this@savedMutableStateFlow) {
        mutableStateFlow ?: run {
          // A stored value wins over initialValue; because a StateFlow's collector also receives
          // the current value, the seed itself is written into state once the coroutine runs.
          val propertyName = key ?: property.name
          // Every emitted value is written back into the saved state.
          MutableStateFlow(state[propertyName] ?: initialValue)
            .also { flow ->
              flow.onEach { state[propertyName] = it }.launchIn(viewModelScope)
              mutableStateFlow = flow
            }
        }
      }
    }
  }
}
