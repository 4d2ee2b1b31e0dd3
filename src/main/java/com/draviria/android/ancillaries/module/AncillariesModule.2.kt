package com.draviria.android.ancillaries.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * View models get one instance per ViewModelStoreOwner, built from the caller's parameters; the
 * engines below are singletons shared by every view model that requests them.
 */
val ancillariesModule: Module = module {

    viewModel { parameters -> BaggagePickerViewModelDefinition(this, parameters) }

    viewModel { parameters -> AncillariesStepViewModelDefinition(this, parameters) }

    viewModel { parameters -> AirHelpViewModelDefinition(this, parameters) }

    viewModel { parameters -> BlueRibbonViewModelDefinition(this, parameters) }

    viewModel { parameters -> SeatingViewModelDefinition(this, parameters) }

    viewModel { parameters -> SeatingPickerViewModelDefinition(this, parameters) }

    viewModel { parameters -> MmbBaggageBannerWidgetViewModelDefinition(this, parameters) }

    // A single is built once, on first request, so injection parameters passed on later requests
    // are ignored.
    single { parameters -> AncillariesEngineDefinition(this, parameters) }

    single { parameters -> CarsEngineDefinition(this, parameters) }

    single { parameters -> HotelEngineDefinition(this, parameters) }

    single { parameters -> RoomsEngineDefinition(this, parameters) }
}
