@file:JvmName("ManageMyBookingModuleKt")

package com.draviria.android.managemybooking.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both flags are off, so these view models are built only when requested. With override off,
 * defining any of these types a second time fails when the modules load.
 */
val manageMyBookingModule: Module = module(false, false) {
    viewModel(definition = ChangeAndCancellationViewModelDefinition)
    viewModel(definition = PassengerDetailsViewModelDefinition)
    viewModel(definition = PassengerEditTypePickerViewModelDefinition)
    viewModel(definition = PassportContainerViewModelDefinition)
    viewModel(definition = PassportViewModelDefinition)
    viewModel(definition = PassportFormViewModelDefinition)
    viewModel(definition = PkPassViewModelDefinition)
    viewModel(definition = SelfTransferViewModelDefinition)
    viewModel(definition = StuckAtAirportViewModelDefinition)
}
