package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.connector.ServicePackagesConnector
import com.draviria.android.ancillaries.connector.ServicePackagesEmitter
import com.draviria.android.ancillaries.connector.ServicePackagesObserver
import com.draviria.android.ancillaries.connector.TooltipConnector
import com.draviria.android.ancillaries.connector.TooltipEmitter
import com.draviria.android.ancillaries.connector.TooltipObserver
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.AirHelpPlusFactory
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundleFactory
import com.draviria.android.ancillaries.model.logic.booking.BlueRibbonBagsFactory
import com.draviria.android.ancillaries.model.logic.booking.ServicePackageFactory
import com.draviria.android.ancillaries.model.logic.booking.factory.SeatingFactory
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequestFactory
import com.draviria.android.ancillaries.model.ui.booking.AirHelpVisualFactory
import com.draviria.android.ancillaries.model.ui.booking.AncillariesVisualFactory
import com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisualFactory
import com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisualFactory
import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisualFactory
import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingEventFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel
import com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel
import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel
import com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel
import com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel
import com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel
import com.draviria.android.baggage.connector.BaggagePickerConnector
import com.draviria.android.baggage.connector.BaggagePickerEmitter
import com.draviria.android.baggage.connector.BaggagePickerObserver
import com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisualFactory
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel
import com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel
import com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel
import com.draviria.android.booking.viewmodel.steps.kiwiservices.ServicePackageStepViewModel
import com.draviria.android.faretypes.connector.FareTypesConnector
import com.draviria.android.faretypes.connector.FareTypesEmitter
import com.draviria.android.faretypes.connector.FareTypesObserver
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerConnector
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerEmitter
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerObserver
import com.draviria.android.faretypes.model.logic.FareTypesInfoFactory
import com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisualFactory
import com.draviria.android.faretypes.model.ui.factory.FareTypesVisualFactory
import com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel
import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel
import com.draviria.android.search.cars.engine.CarsEngine
import com.draviria.android.search.cars.viewmodel.CarTagsFactory
import com.draviria.android.search.cars.viewmodel.CarsResultVisualFactory
import com.draviria.android.search.hotel.engine.HotelEngine
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParamsFactory
import com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel
import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * This is a lambda with a Module receiver, so nothing is registered until it is invoked on a
 * Module. Each get() is resolved by the type of the constructor parameter it fills. A missing or
 * duplicated definition only fails at runtime, when the definition that needs it is first
 * resolved. viewModel entries are held by the requesting ViewModelStoreOwner, single entries live
 * once per Koin container, and factory entries are rebuilt on every resolution. The connector,
 * observer and emitter entries at the end are singles, so every view model that resolves one of
 * them gets the same instance.
 */
internal val ancillariesModule: Module.() -> Unit = {
    // View models
    viewModel { BaggagePickerViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { FareTypesUpgradeViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { FareTypesWidgetViewModel(get(), get(), get(), get()) }
    viewModel { FareTypesStepViewModel(get(), get(), get(), get()) }
    viewModel { ServiceChoiceSkeletonViewModel(get(), get()) }
    viewModel { ServicePackageStepViewModel(get(), get()) }
    viewModel { ServicePackagesWidgetViewModel(get(), get(), get(), get(), get()) }
    viewModel { ServicePackageWarningWidgetViewModel(get(), get(), get()) }
    viewModel { TooltipViewModel(get()) }

    viewModel { AncillariesStepViewModel(get(), get(), get(), get(), get()) }
    viewModel { AirHelpViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { BlueRibbonViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SeatingViewModel(get(), get(), get(), get()) }
    viewModel { SeatingPickerViewModel(get()) }
    viewModel { MmbBaggageBannerWidgetViewModel(get(), get(), get(), get()) }

    // Engines
    // A single is built once, on first request, so injection parameters passed on later requests
    // are ignored.
    single { AncillariesEngine(get(), get(), get()) }
    single { CarsEngine(get(), get(), get()) }
    single { HotelEngine(get(), get(), get()) }
    single { RoomsEngine(get(), get(), get()) }

    // Factories
    factory { AncillaryOffersRequestFactory(get()) }
    factory { AirHelpPlusFactory(get(), get()) }
    factory {
        // A fresh bundle factory is built on each resolution. Any state it keeps is never shared
        // between consumers.
        AncInfoBundleFactory(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { AncillariesVisualFactory(get(), get(), get()) }
    factory { BlueRibbonBagsFactory(get(), get()) }
    factory {
        // CarTagsFactory is registered here, outside any cars-specific module. Its three
        // dependencies must therefore be resolvable wherever this module is loaded.
        CarTagsFactory(
            get(),
            get(),
            get()
        )
    }
    factory { FareTypesInfoFactory(get(), get()) }
    factory { RoomsSearchParamsFactory(get()) }
    factory { SeatingFactory(get(), get()) }
    factory {
        ServicePackageFactory(
            get(),
            get(),
            get()
        )
    }

    // Visual Factories
    factory { AirHelpVisualFactory(get()) }
    factory { BlueRibbonVisualFactory(get()) }
    factory {
        // This is a factory, unlike the single CarsEngine above. A new visual factory is made per
        // request, while the engine is shared.
        CarsResultVisualFactory(
            get(),
            get(),
            get()
        )
    }
    factory {
        // All eight arguments are resolved by type on every resolution, because this is a factory.
        // Changing a constructor parameter type means the new type needs its own definition in the
        // graph.
        FareTypesVisualFactory(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { FareTypesUpgradeVisualFactory(get()) }
    factory {
        SeatingVisualFactory(
            get(),
            get(),
            get()
        )
    }
    factory {
        ServicePackagesVisualFactory(
            get(),
            get(),
            get()
        )
    }
    factory { ServicePackageWarningVisualFactory(get(), get(), get()) }
    factory { MmbBaggageBannerWidgetVisualFactory(get(), get(), get()) }

    // Tracking
    factory {
        // This is resolved anew for every BookingSeatingTracker that asks for it.
        BookingSeatingEventFactory(
            get(),
            get()
        )
    }
    factory {
        // The tracker is a factory, so each consumer gets its own instance, built with its own
        // fresh BookingSeatingEventFactory from the definition above.
        BookingSeatingTracker(
            get(),
            get()
        )
    }

    // Connectors
    single { FareTypesUpgradePickerConnector() }
    single { FareTypesUpgradePickerObserver() }
    single { FareTypesUpgradePickerEmitter() }
    single { FareTypesConnector() }
    single { FareTypesObserver() }
    single { FareTypesEmitter() }

    single { BaggagePickerConnector() }
    single { BaggagePickerObserver() }
    single { BaggagePickerEmitter() }

    single { TooltipConnector() }
    single { TooltipObserver() }
    single { TooltipEmitter() }

    single { ServicePackagesConnector() }
    single { ServicePackagesObserver() }
    single { ServicePackagesEmitter() }
}
