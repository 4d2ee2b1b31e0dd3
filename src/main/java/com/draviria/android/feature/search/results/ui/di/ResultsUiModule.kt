/*
 * Builds the Koin module that wires the search results UI: view models, one shared bag data
 * source, and per-request factories for trackers, event factories, visual factories and banner
 * providers. Each banner provider is registered as a factory and bound to IBannerProvider, and
 * BannersFactory receives all of them as a list through getAll(). A new banner therefore needs
 * both its own registration and that bind. View models are created through Koin's Android view
 * model support, so they follow the Android ViewModel lifecycle rather than being built afresh on
 * each get().
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddBagsBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsOldBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsPriorityBoardingBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.IBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.BannersFactory
import com.draviria.android.feature.search.results.ui.banner.provider.FeedbackBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.NomadBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.PriceAlertBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.TravelTipBannerProvider
import com.draviria.android.feature.search.results.ui.feedback.EmailStepViewModel
import com.draviria.android.feature.search.results.ui.feedback.RateStepViewModel
import com.draviria.android.feature.search.results.ui.navigation.NativeResultsNavContracts
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventFactory
import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventTracker
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel
import com.draviria.android.feature.search.results.ui.noresults.SuggestionMessageFactory
import com.draviria.android.feature.search.results.ui.noresults.screens.SuggestionFactory
import com.draviria.android.feature.search.results.ui.tracking.ParamsTravelResultsEventFactory
import com.draviria.android.feature.search.results.ui.tracking.ResultsBannerEventFactory
import com.draviria.android.feature.search.results.ui.tracking.ResultsHeaderEventTracker
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.results.ui.viewmodel.AggregatedResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ContainerResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.MainResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBagsDataSource
import com.draviria.android.feature.search.results.ui.viewmodel.RateAttemptListener
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.results.ui.viewmodel.ScarcityLegalDisclaimerViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.SectorLockTooltipRepository
import com.draviria.android.feature.search.results.ui.visual.factory.DirectionDataVisualFactory
import com.draviria.android.feature.search.results.ui.visual.factory.ResultsVisualFactory
import com.draviria.android.feature.search.results.ui.visual.factory.TravelResultsVisualFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val searchResultsUiModule = module {
    // These four take named definition values instead of constructor references, so their
    // constructor arguments are wired inside those values rather than in this module.
    viewModel(definition = AggregatedResultsViewModelDefinition)
    viewModel(definition = BannersViewModelDefinition)
    viewModel(definition = ClassicResultsViewModelDefinition)
    viewModel(definition = ResultsHeaderViewModelFactory)
    // Each of the six get() calls resolves by the parameter type expected at that position, so all
    // six types must be registered in a loaded module, or creating the view model fails at
    // runtime.
    viewModel { NoResultsViewModel(get(), get(), get(), get(), get(), get()) }
    // viewModelOf resolves every constructor parameter by type, so adding a parameter to any of
    // these classes only needs that type to be registered somewhere.
    viewModelOf(::ContainerResultsViewModel)
    viewModelOf(::EmailStepViewModel)
    viewModelOf(::ErrorViewModel)
    viewModelOf(::MainResultsViewModel)
    viewModelOf(::RateStepViewModel)
    viewModelOf(::ScarcityLegalDisclaimerViewModel)
    // singleOf keeps one PassengersBagsDataSource for the whole Koin context, unlike the factories
    // below, so anything it holds is shared by every consumer.
    singleOf(::PassengersBagsDataSource)
    // bind<IBannerProvider>() is what makes this provider visible to getAll() in BannersFactory;
    // without it the banner is never offered.
    factoryOf(::AddBagsBannerProvider) { bind<IBannerProvider>() }
    factoryOf(::AddCabinBagsOldBannerProvider) { bind<IBannerProvider>() }
    factoryOf(::AddCabinBagsPriorityBoardingBannerProvider) { bind<IBannerProvider>() }
    // Collects every provider registered as a BannerProvider
    factory { BannersFactory(getAll()) }
    // factoryOf builds a new instance on every resolution, so these classes keep no state between
    // the places that inject them.
    factoryOf(::SuggestionMessageFactory)
    factoryOf(::DirectionDataVisualFactory)
    factoryOf(::FeedbackBannerProvider) { bind<IBannerProvider>() }
    factoryOf(::NomadBannerProvider) { bind<IBannerProvider>() }
    factoryOf(::NoResultsEventFactory)
    factoryOf(::NoResultsEventTracker)
    factoryOf(::ParamsTravelResultsEventFactory)
    factoryOf(::PriceAlertBannerProvider) { bind<IBannerProvider>() }
    // RateAttemptListener is a factory too, so each injection point gets its own listener and
    // nothing recorded in one is seen by another.
    factoryOf(::RateAttemptListener)
    factoryOf(::ResultsBannerEventFactory)
    factoryOf(::ResultsHeaderEventTracker)
    // Consumers ask for INativeResultsNavContracts and receive NativeResultsNavContracts.
    factoryOf(::NativeResultsNavContracts) { bind<INativeResultsNavContracts>() }
    // Bound as factory, so every consumer of ITagsStateEngine gets its own ResultsStateEngine;
    // state held in one is not seen by another.
    factoryOf(::ResultsStateEngine) { bind<ITagsStateEngine>() }
    // This has no interface binding, so consumers must ask for ResultsVisualFactory itself.
    // Declaring the dependency by interface would fail to resolve.
    factoryOf(::ResultsVisualFactory)
    // Each consumer gets its own SectorLockTooltipRepository instance, so anything it keeps in
    // memory is not shared across consumers.
    factoryOf(::SectorLockTooltipRepository)
    factoryOf(::SuggestionFactory)
    factoryOf(::TravelResultsEventTracker)
    factoryOf(::TravelResultsVisualFactory)
    // Like the other providers, this one joins the list that BannersFactory gets from getAll()
    // only because of its IBannerProvider bind.
    factoryOf(::TravelTipBannerProvider) { bind<IBannerProvider>() }
}
