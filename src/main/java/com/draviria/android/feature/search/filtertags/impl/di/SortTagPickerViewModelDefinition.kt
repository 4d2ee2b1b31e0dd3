/*
 * Builds a SortTagPickerViewModel for Koin from the saved state handle, the sort picker visual
 * factory and the filter-tags event tracker, all resolved from the calling scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.SortTagPickerVisualFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()
        val visualFactory: SortTagPickerVisualFactory = scope.get()
        val filterTagsEventTracker: FilterTagsEventTracker = scope.get()
        // Named arguments map the locals onto constructor parameters whose names differ, such as
        // state and sortPickerVisualFactory, so their order here does not matter.
        return SortTagPickerViewModel(
            eventTracker = filterTagsEventTracker,
            state = savedStateHandle,
            sortPickerVisualFactory = visualFactory
        )
    }
}
