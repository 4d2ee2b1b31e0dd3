/*
 * Registers the fare-lock order feature's object graph with Koin; each definition is built lazily
 * when something first asks for it. Repositories and the in-memory data source are singletons, so
 * every use case and view model that injects them shares one copy of fare-lock state for the life
 * of the container. Network data sources, use cases, mappers and trackers are factories, rebuilt
 * on each injection. API services come from requestService under BaseUrl keys registered in the
 * same module. Several implementations are also bound to interfaces so that callers can depend on
 * the interface type alone.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.appcompat.app.AppCompatActivity

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.tracking.IFareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IGetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IResetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ABTestRemoteOffersFilter
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.IRemoteOffersFilter
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockAvailabilityRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.AcceptFlightPriceUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetBasketProcessStatusUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IGetBasketProcessStatusUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IPrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IUpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockErrorStateUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFirstAvailableFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithSelectedFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.ResetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateUserDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.navigation.FareLockImplNavContracts
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockCheckFlightsApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockOffersApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockPrebookingApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockCheckFlightsNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockItineraryNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockOfferNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.FareLockMapper
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.ItineraryInfoMapper
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.FareLockConfigRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventFactory
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.IAdditionalFareLockViewsProvider
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockOfferCategorySheetViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockTravelersSheetViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.ItineraryBottomSheetViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.ChosenOfferSoldOutDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.FlightSoldOutDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.GenericErrorDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.OffersSoldOutDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceChangeDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceOverLimitDialogViewModel
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.usecase.GetNextStepUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.model.ReviewInformationScreenFormValidator
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.requestService
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Silences the length rules, because the whole graph sits in one lambda and some bind lines run
 * past the width limit.
 */
@Suppress("LongMethod", "MaximumLineLength")
internal val fareLockModule = module {
    // Definitions declared in this block belong to a Koin scope keyed by the AppCompatActivity
    // type. They are created per scope opened for an activity and released when that scope closes,
    // unlike the module-level definitions below.
    scope<AppCompatActivity> {
        AncillariesNavigationHelperScope(this)
    }

    // singleOf builds one instance per Koin container on first request and fills its constructor
    // arguments with get(). Every consumer therefore sees the same availability data.
    singleOf(::FareLockAvailabilityRepository)
    singleOf(::FareLockRepository)
    // A factory, so each injection gets a fresh repository. The bind lets requests for either
    // IFareLockConfigRepository or the concrete class resolve to this definition.
    factoryOf(::FareLockConfigRepository) { bind<IFareLockConfigRepository>() }
    // Must stay a singleton: the data it holds in memory is what lets separate screens and use
    // cases see each other's writes. As a factory, each consumer would get its own empty copy.
    singleOf(::FareLockMemoryDataSource)

    // Network DataSources
    factoryOf(::FareLockOfferNetworkDataSource)
    // Factories: a new data source per injection, so any state one holds is not shared with the
    // others.
    factoryOf(::FareLockItineraryNetworkDataSource)
    factoryOf(::FareLockCheckFlightsNetworkDataSource)

    // Registers the address for each key. requestService looks the address up by that key when a
    // service is first built. Both keys currently name the same host, but they are separate
    // entries, so changing one leaves the other alone.
    baseUrl(BaseUrl.BOOKING_ANCILLARIES, "https://booking-api.example/")
    baseUrl(BaseUrl.PRE_BOOKING, "https://booking-api.example/")

    // API services
    single { requestService<FareLockOffersApiService>(BaseUrl.BOOKING_ANCILLARIES) }
    // single means the service is built once, on first request, and then reused. It is keyed by
    // BaseUrl.BOOKING.
    single { requestService<FareLockCheckFlightsApiService>(BaseUrl.BOOKING) }
    single { requestService<FareLockPrebookingApiService>(BaseUrl.PRE_BOOKING) }

    // Use cases
    factoryOf(::GetFareLockAvailabilityUseCase) { bind<IGetFareLockAvailabilityUseCase>() }
    // bind adds a secondary type to the same definition. Asking for the interface or the concrete
    // class each yields a new instance.
    factoryOf(::PrepareFareLockUseCase) { bind<IPrepareFareLockUseCase>() }
    factoryOf(::ResetFareLockUseCase) { bind<IResetFareLockUseCase>() }
    factoryOf(::UpdateAdultCountUseCase) { bind<IUpdateAdultCountUseCase>() }
    // Use cases without a bind can only be injected by their concrete type. A constructor that
    // asks for an interface here would fail to resolve.
    factoryOf(::GetFareLockWithDetailsUseCase)
    factoryOf(::GetNextStepUseCase)
    factoryOf(::UpdateUserDetailsUseCase)
    factoryOf(::GetFareLockErrorStateUseCase)
    factoryOf(::AcceptFlightPriceUseCase)
    factoryOf(::SelectFareLockOfferCategoryUseCase)
    // The interface lives in the impl package, so only code inside this feature can depend on it.
    factoryOf(::PrepareShoppingBasketWithFareLockOfferUseCase) { bind<IPrepareShoppingBasketWithFareLockOfferUseCase>() }
    factoryOf(::PrepareShoppingBasketWithSelectedFareLockOfferUseCase)
    factoryOf(::GetBasketProcessStatusUseCase) { bind<IGetBasketProcessStatusUseCase>() }
    factoryOf(::GetFirstAvailableFareLockOfferCategoryUseCase)

    // ViewModels
    viewModelOf(::GenericErrorDialogViewModel)
    // viewModelOf ties each instance to the ViewModelStoreOwner that requests it. The instance
    // survives configuration changes and is cleared together with that owner.
    viewModelOf(::OffersSoldOutDialogViewModel)
    viewModelOf(::ChosenOfferSoldOutDialogViewModel)
    viewModelOf(::PriceChangeDialogViewModel)
    viewModelOf(::FlightSoldOutDialogViewModel)
    viewModelOf(::PriceOverLimitDialogViewModel)

    viewModelOf(::FareLockOfferCategorySheetViewModel)
    viewModelOf(::FareLockTravelersSheetViewModel)
    viewModelOf(::ItineraryBottomSheetViewModel)
    // Its constructor arguments come from get(), so it receives freshly built use cases but shares
    // the singleton repositories and data source with every other view model here.
    viewModelOf(::FareLockScreenViewModel)
    // This one is built by its factory rather than with viewModelOf: the screen's view model comes
    // in as a parameter (parametersOf), which a get() would resolve to a new one from the registry.
    viewModel(definition = InformationScreenViewModelFactory)

    // Others
    factoryOf(::FareLockImplNavContracts)

    // Mappers and the form validator are factories, so each consumer gets its own instance.
    factoryOf(::FareLockMapper)
    factoryOf(::ReviewInformationScreenFormValidator)
    factoryOf(::ItineraryInfoMapper)

    // Supplies this feature's implementation for a shared interface. If another loaded module
    // binds IRemoteConfigProvider too, Koin's override setting and module load order decide which
    // binding wins.
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }
    factoryOf(::FareLockEventFactory)
    // Consumers inject IFareLockEventTracker. Each injection gets a new tracker, built with its
    // own new FareLockEventFactory.
    factoryOf(::FareLockEventTracker) { bind<IFareLockEventTracker>() }
    // Bound so the UI can depend on IAdditionalFareLockViewsProvider alone. Swapping the
    // implementation only needs this line changed.
    factoryOf(::AdditionalFareLockViewsProvider) { bind<IAdditionalFareLockViewsProvider>() }

    // Whoever asks for IRemoteOffersFilter gets ABTestRemoteOffersFilter, rebuilt on every
    // injection. Replacing the filter only needs this binding changed.
    factoryOf(::ABTestRemoteOffersFilter) { bind<IRemoteOffersFilter>() }
}
