/*
 * Builds a BagsTagPickerViewModel for Koin from the saved state handle and a
 * BagsTagPickerViewModel.Arguments value, both resolved from the calling scope by type.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.BagsTagPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BagsTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()
        // Taken from the scope rather than from the ParametersHolder, so the scope needs a binding
        // for this type.
        val arguments: BagsTagPickerViewModel.Arguments = scope.get()

        return BagsTagPickerViewModel(savedStateHandle, arguments)
    }
}
