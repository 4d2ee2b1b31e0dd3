/*
 * Builds new empty argument and state objects, and the state ignores the arguments passed in.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState

class EmptyStateViewModel {

    fun createDefaultArguments() = EmptyArguments()

    fun createDefaultState(arguments: EmptyArguments) = EmptyState()
}
