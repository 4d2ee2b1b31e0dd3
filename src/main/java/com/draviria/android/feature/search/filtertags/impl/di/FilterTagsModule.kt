/*
 * Registers the search filter-tags feature with Koin as the module value searchFilterTagsModule.
 * The picker, dialog and explanation view models are declared with viewModelOf, and the visual,
 * tag, tracking and navigation helpers with factoryOf. Each is declared by constructor reference,
 * so Koin fills every constructor parameter from its graph. Nothing is built until it is
 * requested, and none of these types can be injected until this module is loaded into Koin.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.domain.CountriesTagFactory
import com.draviria.android.feature.search.filtertags.impl.domain.SearchTagFactory
import com.draviria.android.feature.search.filtertags.impl.navigation.FilterTagsContracts
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterCategoryFactory
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventFactory
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.tracking.TagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.BagsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.ConnectionsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DaysTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DeletePriceAlertConfirmationDialogViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DurationTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.FilterTagsViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.PriceTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortingFormulaDisclaimerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.StopsTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksExplanationViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TravelHacksTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.visual.AirportsTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.CarriersTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.CountriesTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.HeaderItemVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.SortTagPickerVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.SortVisualFactory
import com.draviria.android.feature.search.filtertags.impl.visual.TagVisualFactory

import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Order inside the module does not affect resolution, because Koin resolves dependencies only when
 * an instance is requested. A dependency with no definition in any loaded module therefore fails
 * at runtime, when the consuming type is first created, not when the module is loaded.
 */
val searchFilterTagsModule = module {
    // viewModelOf keeps each instance in the requesting ViewModelStoreOwner, so a screen gets the
    // same view model back after a configuration change. A new constructor parameter needs a
    // matching definition in some loaded module.
    viewModelOf(::AirportsTagPickerViewModel)
    viewModelOf(::BagsTagPickerViewModel)
    viewModelOf(::CarriersTagPickerViewModel)
    viewModelOf(::CountriesTagPickerViewModel)
    viewModelOf(::DaysTagPickerViewModel)
    viewModelOf(::DeletePriceAlertConfirmationDialogViewModel)
    viewModelOf(::DurationTagPickerViewModel)
    viewModelOf(::FilterTagsViewModel)
    viewModelOf(::ConnectionsTagPickerViewModel)
    viewModelOf(::PriceTagPickerViewModel)
    viewModelOf(::SortTagPickerViewModel)
    viewModelOf(::SortingFormulaDisclaimerViewModel)
    viewModelOf(::StopsTagPickerViewModel)
    viewModelOf(::TimesTagPickerViewModel)
    viewModelOf(::TravelHacksExplanationViewModel)
    viewModelOf(::TravelHacksTagPickerViewModel)

    // factoryOf builds a new object for every injection, so consumers never share one of these
    // helpers. Changing one to singleOf would make all of its consumers share a single instance
    // and any state it holds.
    factoryOf(::AirportsTagPickerVisualFactory)
    factoryOf(::CarriersTagPickerVisualFactory)
    // Each *Binding adds the api interface as a secondary type, so get<ICountriesTagFactory>()
    // (and the like below) resolves to these definitions.
    factoryOf(::CountriesTagFactory, CountriesTagFactoryBinding)
    factoryOf(::CountriesTagPickerVisualFactory)
    factoryOf(::FilterCategoryFactory)
    factoryOf(::FilterTagsEventFactory)
    factoryOf(::FilterTagsEventTracker)
    // Through its binding, FilterTagsContracts is resolvable both by its own class and by the
    // bound type. Dropping the binding argument breaks any consumer that injects only the bound
    // type.
    factoryOf(::FilterTagsContracts, FilterTagsContractsBinding)
    factoryOf(::SearchTagFactory, SearchTagFactoryBinding)
    factoryOf(::SortTagPickerVisualFactory)
    factoryOf(::SortVisualFactory)
    // The binding argument has the same effect here, for TagTrackingDataHolderFactory.
    factoryOf(::TagTrackingDataHolderFactory, TagTrackingDataHolderFactoryBinding)
    factoryOf(::TagVisualFactory)
    factoryOf(::HeaderItemVisualFactory)
}
