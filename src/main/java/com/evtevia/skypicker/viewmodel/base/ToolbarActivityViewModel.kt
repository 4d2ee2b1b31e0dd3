/*
 * Activity view model base whose view must support toolbar refresh, adding no members.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.model.PersistentData

abstract class ToolbarActivityViewModel<TView : IToolbarView, TArguments : PersistentData, TState : PersistentData>
    : BaseActivityViewModel<TView, TArguments, TState>()
