/*
 * Registers the nationality picker in Koin: one shared connector serving as both emitter and
 * observer, fresh nav contracts on each request, and the two view models.
 */
package com.draviria.android.feature.nationalitypicker.di

import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts
import com.draviria.android.feature.nationalitypicker.compose.NationalityPickerViewModel
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerConnector
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerEmitter
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerFragmentViewModel
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerObserver
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.binds
import org.koin.dsl.module

val nationalityPickerModule = module {
    // One connector, so a pick emitted by the picker reaches the screen observing it.
    single { NationalityPickerConnector() } binds arrayOf(NationalityPickerEmitter::class, NationalityPickerObserver::class)
    // factoryOf creates a new instance on every get.
    factoryOf(::NationalityPickerNavContracts)
    // viewModelOf fills the SavedStateHandle from the view model's owner.
    viewModelOf(::NationalityPickerFragmentViewModel)
    // The picker id is the screen's parameter.
    viewModel { parameters -> NationalityPickerViewModel(parameters.get(), get(), androidContext(), get()) }
}
