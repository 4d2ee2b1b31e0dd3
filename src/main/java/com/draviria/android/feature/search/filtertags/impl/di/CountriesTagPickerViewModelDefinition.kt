/*
 * Builds a CountriesTagPickerViewModel for Koin from four scope bindings: the saved state handle,
 * the coroutine dispatchers, a countries tag factory and the countries visual factory.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.search.filtertags.api.di.ICountriesTagFactory
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.CountriesTagPickerVisualFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CountriesTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Each get resolves by the declared type of its variable, and Koin throws if the scope has no
     * matching definition, so all four bindings must exist before this runs.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val savedStateHandle: SavedStateHandle = scope.get()
        val dispatchers: Dispatchers = scope.get()
        // Resolved by the ICountriesTagFactory interface, so whichever implementation the scope
        // binds is passed on as countriesTagFactory.
        val countriesTagFactory: ICountriesTagFactory = scope.get()
        val visualFactory: CountriesTagPickerVisualFactory = scope.get()

        return CountriesTagPickerViewModel(savedStateHandle, dispatchers, countriesTagFactory, visualFactory)
    }
}
