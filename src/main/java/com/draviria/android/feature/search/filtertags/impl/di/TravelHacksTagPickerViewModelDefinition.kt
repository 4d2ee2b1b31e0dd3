/*
 * Builds a TravelHacksTagPickerViewModel for Koin, handing it the saved state handle resolved from
 * the calling scope as its state argument.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksTagPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TravelHacksTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        // A missing SavedStateHandle binding makes Koin's get throw before the view model exists.
        val savedStateHandle: SavedStateHandle = scope.get()

        return TravelHacksTagPickerViewModel(
            state = savedStateHandle
        )
    }
}
