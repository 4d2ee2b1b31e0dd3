/*
 * Supplies the list of child view models something nests.
 */
package com.draviria.android.architecture.viewmodel.nested

interface INestingViewModel {
    fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>>
}
