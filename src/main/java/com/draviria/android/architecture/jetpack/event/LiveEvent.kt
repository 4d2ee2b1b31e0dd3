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

    // - Observe Overrides

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // The flag is shared by every wrapped observer, so only the first active observer to
            // see a value receives it, and the others skip it.
            if (hasPendingValue.compareAndSet(true, false)) {
                observer.onChanged(it)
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
        val registered: Observer<in T> = foreverObservers.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    // - LiveData Data Provider Overrides

    override fun setValue(value: T?) {
        // The flag is raised before super so the synchronous dispatch inside super finds it set.
        hasPendingValue.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        hasPendingValue.set(true)
        super.postValue(value)
    }
}
