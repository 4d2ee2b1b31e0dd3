/*
 * Pairs a result-returning toolbar view model with EmptyArguments and EmptyState, delegating both
 * default-creation hooks to a private EmptyStateViewModel so subclasses only define the result
 * type.
 */
package com.evtevia.skypicker.viewmodel.generic

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState
import com.evtevia.skypicker.viewmodel.base.EmptyStateViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView

abstract class EmptyStateResultFragmentViewModel<TView, TResult> : ResultFragmentViewModel<TView, TResult, EmptyArguments, EmptyState>() where TView : IToolbarView {
    /**
     * Held only to supply the two defaults below.
     */
    private val emptyStateViewModel = EmptyStateViewModel()

    public override fun createDefaultArguments(): EmptyArguments = emptyStateViewModel.createDefaultArguments()

    public override fun createDefaultState(arguments: EmptyArguments): EmptyState = emptyStateViewModel.createDefaultState(arguments)
}
