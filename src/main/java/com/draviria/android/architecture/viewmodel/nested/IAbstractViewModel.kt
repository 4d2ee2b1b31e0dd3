/*
 * Lifecycle contract for a view model: creation from optional arguments and saved state, start,
 * stop, destroy, saving state, and binding or clearing a view.
 */
package com.draviria.android.architecture.viewmodel.nested

import com.draviria.android.architecture.model.PersistentData

interface IAbstractViewModel<TView : eu.inloop.viewmodel.IView, TArguments : PersistentData, TState : PersistentData> {
    fun onCreate(data: TArguments?, savedState: TState?)
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onSaveState(): TState?

    fun onBindView(view: TView)
    fun clearView()
}
