/*
 * Builds a CarriersTagPickerViewModel for Koin from the saved state handle, the coroutine
 * dispatchers and the carriers visual factory, each resolved from the calling scope by its
 * declared type.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.CarriersTagPickerVisualFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CarriersTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Koin's get throws when no definition matches a type, so construction fails if any of the
     * three is unbound.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()
        val dispatchers: Dispatchers = scope.get()
        val visualFactory: CarriersTagPickerVisualFactory = scope.get()

        return CarriersTagPickerViewModel(savedStateHandle, dispatchers, visualFactory)
    }
}
