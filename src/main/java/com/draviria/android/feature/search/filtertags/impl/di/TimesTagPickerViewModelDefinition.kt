/*
 * Builds a TimesTagPickerViewModel for Koin, passing the saved state handle from the calling scope
 * as its savedState argument.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimesTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        // Koin resolves this by type and throws if the scope binds no SavedStateHandle.
        val savedStateHandle: SavedStateHandle = scope.get()

        return TimesTagPickerViewModel(
            savedState = savedStateHandle
        )
    }
}
