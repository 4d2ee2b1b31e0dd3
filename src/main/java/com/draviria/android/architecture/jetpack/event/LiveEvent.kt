package com.draviria.android.architecture.jetpack.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  This class is responsible to reset data after post them to an observer of the
 *  [LiveData] container. This implementation causes that every event is observed
 *  only once after its population.
 * */
class LiveEvent<T> : MutableLiveData<T>() {

    // - Variables

    private val hasPendingValue = AtomicBoolean()

    // The wrapper each forever observer was registered under, so that removing the observer removes it.
    private val foreverObservers = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    // The wrapper each lifecycle-bound observer was registered under, for the same reason.
    private val ownedObservers = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    // - Observe Overrides

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ownedObservers.getOrPut(observer) {
            Observer<T> {
                // The flag is shared by every wrapped observer, so only the first active observer to
                // see a value receives it, and the others skip it.
                if (hasPendingValue.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(foreverObservers.getOrPut(observer) {
            Observer<T> {
                if (hasPendingValue.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val registered: Observer<in T> = foreverObservers.remove(observer) ?: ownedObservers.remove(observer) ?: observer
        ownedObservers.values.removeAll { it === observer }
        super.removeObserver(registered)
    }

    // - LiveData Data Provider Overrides

    override fun setValue(value: T?) {
        // The flag is raised before super so the synchronous dispatch inside super finds it set.
        hasPendingValue.set(true)
        super.setValue(value)
    }

    // The posted value reaches the observers through setValue, which raises the flag; raised here already, an
    // observer added before then would take the previous value as new.
    override fun postValue(value: T) {
        super.postValue(value)
    }
}
