/*
 * Registers the passengers-and-bags picker with Koin. It provides a view model and a navigation
 * contract that callers reach through its public interface.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.di

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.impl.navigation.PassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsPickerViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val searchPassengersBagsPickerModule = module {
    viewModelOf(::PassengersBagsPickerViewModel)

    // factoryOf builds a new instance on each lookup. bind lets callers resolve it as
    // IPassengersBagsPickerNavContracts without seeing the internal class.
    factoryOf(::PassengersBagsPickerNavContracts) { bind<IPassengersBagsPickerNavContracts>() }
}
