/*
 * Builds a PriceTagPickerViewModel for Koin whose only dependency is the currency helper resolved
 * from the calling scope.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.impl.viewmodel.PriceTagPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PriceTagPickerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewModel {
        val currencyHelper: ICurrencyHelper = scope.get()

        // This view model receives no SavedStateHandle, and the currency helper is passed by name.
        return PriceTagPickerViewModel(
            currencyHelper = currencyHelper
        )
    }
}
