/*
 * Declares an abstract picker view model base that limits BasePickerViewModel's result type to
 * TagResult subtypes and adds no members of its own.
 */
package com.draviria.android.search.picker.viewmodel

import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.viewmodel.BasePickerViewModel

abstract class BaseTagPickerViewModel<TView : IToolbarView, TResult : TagResult<*>, TArguments : PersistentData, TState : PersistentData> :
    BasePickerViewModel<TView, TResult, TArguments, TState>()
