/*
 * Base for nested view models that keeps a public reference to the parent view model and ties
 * subscriptions to start and stop. registerSubscribers runs after the parent onStart, and
 * unregisterSubscribers runs before the parent onStop. By default, unregisterSubscribers clears
 * every disposable held by the delegated storage.
 */
package com.evtevia.skypicker.viewmodel.base.nested

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView

abstract class NestedViewModel<TView : IBaseNestedView<*, *>, TParentViewModel, TArguments : PersistentData, TState : PersistentData>(
    layout: Int,
    val parentViewModel: TParentViewModel
) : AbstractNestedViewModel<TView, TParentViewModel, TArguments, TState>(layout, parentViewModel),
    IDisposableStorage by DisposableStorage() {

    override fun onStart() {
        super.onStart()
        registerSubscribers()
    }

    override fun onStop() {
        unregisterSubscribers()
        super.onStop()
    }

    protected open fun registerSubscribers() {}

    protected open fun unregisterSubscribers() = clearDisposables()
}
