/*
 * Base for picker view models that deliver their result through resultSubject; subclasses decide
 * what saving and closing do.
 */
package com.draviria.android.search.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.generic.ResultFragmentViewModel

/**
 * Base class for picker's view model.
 */
abstract class BasePickerViewModel<TView: IToolbarView, TResult, TArguments: PersistentData, TState: PersistentData> : ResultFragmentViewModel<TView, TResult, TArguments, TState>() {

    //----------------------------------------------------------------------------------------------
    // Public methods
    //----------------------------------------------------------------------------------------------

    open fun onViewAnimatedIn() {
        // to override
    }

    open fun onViewAnimatedOut() {
        // A completed subject means a result was already delivered, so onClose runs only for a
        // picker dismissed without one.
        if (!resultSubject.hasComplete()) {
            onClose()
        }
    }

    abstract fun onSave()
    abstract fun onClose()

}
