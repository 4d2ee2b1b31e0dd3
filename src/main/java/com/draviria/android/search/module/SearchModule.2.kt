package com.draviria.android.search.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Lazy definitions: nothing below is built when the module loads, only when first requested.
 */
val searchModule: Module = module {
    viewModel(definition = BagsTagPickerViewModelFactory)
    viewModel(definition = SimplePlacePickerViewModelFactory)
    // One TravelParamsStore instance is shared by every consumer of this container.
    single(definition = TravelParamsStoreFactory)
}
