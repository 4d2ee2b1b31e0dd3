/*
 * Builds a TravelHacksExplanationViewModel for Koin whose only dependency is the saved state
 * handle taken from the calling scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksExplanationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's Scope-plus-ParametersHolder definition shape, so an instance can stand in for a
 * definition lambda.
 */
class TravelHacksExplanationViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()

        return TravelHacksExplanationViewModel(
            savedState = savedStateHandle
        )
    }
}
