package com.draviria.android.feature.search.filtertags.impl.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

/**
 * Every definition is a factory, so each get() builds a fresh instance. Nothing is created when
 * the module loads, so a missing dependency surfaces only at first resolution.
 */
val searchFilterTagsModule: Module = module(createdAtStart = false) {
    factory(definition = AirportsTagPickerVisualFactoryDefinition)
    factory(definition = CarriersTagPickerVisualFactoryDefinition)
    factory(definition = CountriesTagPickerVisualFactoryDefinition)
    factory(definition = CountriesTagFactoryDefinition) withOptions CountriesTagFactoryBinding
    factory(definition = FilterCategoryFactoryDefinition)
    factory(definition = FilterTagsEventFactoryDefinition)
    factory(definition = FilterTagsEventTrackerDefinition)
    factory(definition = FilterTagsContractsDefinition) withOptions FilterTagsContractsBinding
    factory(definition = SearchTagFactoryDefinition) withOptions SearchTagFactoryBinding
    factory(definition = SortTagPickerVisualFactoryDefinition)
    factory(definition = TagTrackingDataHolderFactoryDefinition) withOptions TagTrackingDataHolderFactoryBinding
}
