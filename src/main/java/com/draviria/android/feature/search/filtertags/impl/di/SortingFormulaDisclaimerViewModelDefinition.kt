/*
 * Builds a SortingFormulaDisclaimerViewModel for Koin, passing only the saved state handle taken
 * from the calling scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortingFormulaDisclaimerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortingFormulaDisclaimerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        // Koin throws if the scope cannot supply a SavedStateHandle, so construction never
        // proceeds without one.
        val savedStateHandle: SavedStateHandle = scope.get()

        return SortingFormulaDisclaimerViewModel(
            state = savedStateHandle
        )
    }
}
