/*
 * Base for fragment view models that ties subscriptions to start and stop and offers Koin lookups.
 * registerSubscribers runs after the parent onStart, and unregisterSubscribers runs before the
 * parent onStop.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.architecture.viewmodel.nested.IView

import kotlin.LazyThreadSafetyMode

import org.koin.core.component.KoinComponent

abstract class BaseFragmentViewModel<TView : IView, TArguments : PersistentData, TState : PersistentData> :
    FragmentViewModel<TView, TArguments, TState>(), IDisposableStorage by DisposableStorage(), KoinComponent {

    open val hasShare = false

    override fun onStart() {
        super.onStart()
        registerSubscribers()
    }

    override fun onStop() {
        unregisterSubscribers()
        super.onStop()
    }

    protected open fun registerSubscribers() {}

    /**
     * By default this drops every disposable in the delegated storage, and an override that skips
     * this call leaves them held.
     */
    protected open fun unregisterSubscribers() = clearDisposables()

    // Resolves the dependency from the root Koin scope
    protected inline fun <reified T> get(): T = getKoin().get()

    /**
     * The lookup runs once, on first read, and NONE means no locking, so that first read must come
     * from a single thread.
     */
    protected inline fun <reified T> inject() = lazy(LazyThreadSafetyMode.NONE) { get<T>() }
}
