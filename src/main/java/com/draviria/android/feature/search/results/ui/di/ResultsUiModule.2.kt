package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.banner.provider.AddBagsBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsOldBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.AddCabinBagsPriorityBoardingBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.FeedbackBannerProvider
import com.draviria.android.feature.search.results.ui.banner.provider.NomadBannerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Results screen view models and banner providers; factory definitions build a new instance on
 * every request.
 */
val searchResultsUiModule = module {
    viewModel(definition = AggregatedResultsViewModelDefinition)
    viewModel(definition = BannersViewModelDefinition)
    viewModel(definition = ClassicResultsViewModelDefinition)
    // Each provider needs its binding, or BannersFactory's getAll never sees it as
    // IBannerProvider.
    factoryOf(::AddBagsBannerProvider, AddBagsBannerProviderBinding)
    factoryOf(::AddCabinBagsOldBannerProvider, AddCabinBagsOldBannerProviderBinding)
    factoryOf(::AddCabinBagsPriorityBoardingBannerProvider, AddCabinBagsPriorityBoardingBannerProviderBinding)
    factory(definition = BannersFactoryDefinition)
    factoryOf(::FeedbackBannerProvider, FeedbackBannerProviderBinding)
    factoryOf(::NomadBannerProvider, NomadBannerProviderBinding)
}
