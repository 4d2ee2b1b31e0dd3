/*
 * Toolbar fragment view model that adds no members and only narrows the type hierarchy.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.model.PersistentData

abstract class TabNavigationFragmentViewModel<TView : IToolbarView, TArguments : PersistentData, TState : PersistentData>
    : ToolbarFragmentViewModel<TView, TArguments, TState>()
