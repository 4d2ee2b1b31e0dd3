/*
 * Builds a StopsTagPickerViewModel for Koin with the saved state handle from the calling scope as
 * its sole constructor argument.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.StopsTagPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StopsTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        // Resolved by type from the scope; a missing binding makes Koin throw here.
        val savedStateHandle: SavedStateHandle = scope.get()

        return StopsTagPickerViewModel(
            state = savedStateHandle
        )
    }
}
