/*
 * Koin factory for the main filter tags view model.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.viewmodel.FilterTagsViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.TagVisualFactory
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FilterTagsViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Unlike the picker definitions, this takes no SavedStateHandle; it resolves dispatchers, the
     * tracker, the tag visual factory and the travel params engine from the scope, and ignores
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FilterTagsViewModel(
            scope.get<Dispatchers>(),
            scope.get<FilterTagsEventTracker>(),
            scope.get<TagVisualFactory>(),
            scope.get<ITravelParamsEngine>()
        )
}
