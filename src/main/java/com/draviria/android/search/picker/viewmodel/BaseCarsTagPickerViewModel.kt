/*
 * Declares an abstract base for car tag pickers whose results must be CarsTagResult subtypes.
 */
package com.draviria.android.search.picker.viewmodel

import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.cars.viewmodel.CarsTag
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.draviria.mobile.util.model.JsonObject

abstract class BaseCarsTagPickerViewModel<TView : IToolbarView, TResult : BaseCarsTagPickerViewModel.CarsTagResult<out CarsTag>, TArguments : PersistentData, TState : PersistentData> :
    BasePickerViewModel<TView, TResult, TArguments, TState>() {

    /**
     * Open so that subclasses can fix a specific CarsTag type. isEmpty is stored as passed and is
     * not derived from tag.
     */
    open class CarsTagResult<T : CarsTag>(
        val tag: T,
        val isEmpty: Boolean
    ) : JsonObject()
}
