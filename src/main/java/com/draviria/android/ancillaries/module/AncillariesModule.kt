/*
 * Registers the ancillaries, baggage, fare types, service package and search dependencies with
 * Koin, sorted into view models, engines, factories, visual factories, tracking and connectors.
 * Each `get()` resolves a constructor argument by type, so every argument type must be registered
 * in this or another loaded module. Each connector is declared once as a single concrete instance,
 * and its observer and emitter interfaces are then bound by resolving that same single. Both sides
 * therefore share one object, so values pushed through an emitter reach whoever holds the matching
 * observer.
 */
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

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * This is a lambda with a `Module` receiver, not a module itself, so it registers nothing until it
 * is invoked on a module being built. Interface bindings such as `single<TooltipObserver> {
 * get<TooltipConnector>() }` call `get` only when first resolved, so the order of declarations
 * here does not matter. `ServicePackageStepViewModel` takes its `SavedStateHandle` from the
 * injection parameters rather than from the graph. A caller that supplies no parameter makes that
 * destructuring fail when the view model is created. `factory` definitions return a new instance
 * on every resolution, while `viewModel` definitions follow the Android ViewModel lifecycle of the
 * requesting owner.
 */
internal val ancillariesModule: Module.() -> Unit = {
    // View models
    viewModel(definition = BaggagePickerViewModelDefinition)
    viewModel(definition = FareTypesUpgradeViewModelDefinition)
    viewModel(definition = FareTypesWidgetViewModelDefinition)
    viewModel(definition = FareTypesStepViewModelDefinition)
    viewModel { ServiceChoiceSkeletonViewModel(get(), get()) }
    viewModel { (state: SavedStateHandle) -> ServicePackageStepViewModel(state, get(), get(), get(), get(), get(), get()) }
    viewModel { ServicePackagesWidgetViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ServicePackageWarningWidgetViewModel(get(), get(), get()) }
    viewModel(definition = TooltipViewModelFactory)

    viewModel(definition = AncillariesStepViewModelDefinition)
    viewModel(definition = AirHelpViewModelDefinition)
    viewModel(definition = BlueRibbonViewModelDefinition)
    viewModel(definition = SeatingViewModelDefinition)
    viewModel(definition = SeatingPickerViewModelDefinition)
    viewModel(definition = MmbBaggageBannerWidgetViewModelDefinition)

    // Engines
    // A single is built once, on first request, so injection parameters passed on later requests
    // are ignored.
    single(definition = AncillariesEngineDefinition)
    single(definition = CarsEngineDefinition)
    single(definition = HotelEngineDefinition)
    single(definition = RoomsEngineDefinition)

    // Factories
    factory(definition = AncillaryOffersRequestFactoryDefinition)
    factory(definition = AirHelpPlusFactoryDefinition)
    factory(definition = AncInfoBundleFactoryDefinition)
    factory(definition = AncillariesVisualFactoryDefinition)
    factory(definition = BlueRibbonBagsFactoryDefinition)
    factory(definition = CarTagsFactoryDefinition)
    factory(definition = FareTypesInfoFactoryDefinition)
    factory(definition = RoomsSearchParamsFactoryDefinition)
    factory(definition = SeatingFactoryDefinition)
    factory(definition = ServicePackageFactoryDefinition)

    // Visual Factories
    factory(definition = AirHelpVisualFactoryDefinition)
    factory(definition = BlueRibbonVisualFactoryDefinition)
    factory(definition = CarsResultVisualFactoryDefinition)
    factory(definition = FareTypesVisualFactoryDefinition)
    factory(definition = FareTypesUpgradeVisualFactoryDefinition)
    factory(definition = SeatingVisualFactoryDefinition)
    factory(definition = ServicePackagesVisualFactoryDefinition)
    factory(definition = ServicePackageWarningVisualFactoryDefinition)
    factory(definition = MmbBaggageBannerWidgetVisualFactoryDefinition)

    // Tracking
    // This is resolved anew for every BookingSeatingTracker that asks for it.
    factory(definition = BookingSeatingEventFactoryDefinition)
    factory(definition = BookingSeatingTrackerDefinition)

    // Connectors
    single { FareTypesUpgradePickerConnector() }
    single<FareTypesUpgradePickerObserver> { get<FareTypesUpgradePickerConnector>() }
    single<FareTypesUpgradePickerEmitter> { get<FareTypesUpgradePickerConnector>() }
    single { FareTypesConnector() }
    single<FareTypesObserver> { get<FareTypesConnector>() }
    single<FareTypesEmitter> { get<FareTypesConnector>() }

    single { BaggagePickerConnector() }
    single<BaggagePickerObserver> { get<BaggagePickerConnector>() }
    single<BaggagePickerEmitter> { get<BaggagePickerConnector>() }

    single { TooltipConnector() }
    single<TooltipObserver> { get<TooltipConnector>() }
    single<TooltipEmitter> { get<TooltipConnector>() }

    single { ServicePackagesConnector() }
    single<ServicePackagesObserver> { get<ServicePackagesConnector>() }
    single<ServicePackagesEmitter> { get<ServicePackagesConnector>() }
}
