/*
 * A view model with a parent type, identified by viewId, which the helper parses as its view's
 * resource id.
 */
package com.draviria.android.architecture.viewmodel.nested

import com.draviria.android.architecture.model.PersistentData

interface INestedViewModel<
        TView : eu.inloop.viewmodel.IView,
        TParentViewModel,
        TArguments : PersistentData,
        TState : PersistentData> : IAbstractViewModel<TView, TArguments, TState> {
    val viewId: String
}
