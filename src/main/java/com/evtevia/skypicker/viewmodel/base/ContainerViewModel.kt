/*
 * Activity view model with no arguments or state. It forwards both defaults to a private
 * EmptyStateViewModel, which builds fresh empty instances.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState

open class ContainerViewModel : ToolbarActivityViewModel<IToolbarView, EmptyArguments, EmptyState>() {

    private val emptyStateViewModel = EmptyStateViewModel()

    override fun createDefaultArguments() = emptyStateViewModel.createDefaultArguments()

    override fun createDefaultState(arguments: EmptyArguments) =
        emptyStateViewModel.createDefaultState(arguments)
}
