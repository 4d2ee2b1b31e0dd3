/*
 * Registers the settings feature's dependencies in a Koin module. Factories and providers are
 * created anew on each lookup. The three preference providers share the IPreferenceProvider
 * binding, which is how PreferencesViewModel collects them as one list.
 */
package com.draviria.android.feature.settings.impl.di

import com.draviria.android.feature.settings.api.domain.IPreferenceFactory
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.navigation.ISettingsNavContracts
import com.draviria.android.feature.settings.impl.domain.PreferenceFactory
import com.draviria.android.feature.settings.impl.domain.SharedPreferenceFactory
import com.draviria.android.feature.settings.impl.navigation.SettingsNavContracts
import com.draviria.android.feature.settings.impl.preferences.providers.AbTestsPreferenceProvider
import com.draviria.android.feature.settings.impl.preferences.providers.InformationPreferenceProvider
import com.draviria.android.feature.settings.impl.preferences.providers.MainPreferenceProvider
import com.draviria.android.feature.settings.impl.ui.FeatureFlagsViewModel
import com.draviria.android.feature.settings.impl.ui.PreferencesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val settingsModule: Module = module {

    // getAll() resolves every definition bound to IPreferenceProvider, so this view model receives
    // all three providers declared below; another provider given the same binding would reach it
    // without changes here.
    viewModel { PreferencesViewModel(get(), getAll()) }
    viewModel { FeatureFlagsViewModel(get(), get(), get()) }

    // Declared with the interface as its type, so it is resolved by ISharedPreferenceFactory, not
    // by the concrete class.
    factory<ISharedPreferenceFactory> { SharedPreferenceFactory(get(), get(), get()) }
    factory<IPreferenceFactory> { PreferenceFactory(get()) }

    // factoryOf fills each constructor parameter with get(); the bind adds IPreferenceProvider as
    // a secondary type so getAll() can find it.
    factoryOf(::InformationPreferenceProvider) { bind<IPreferenceProvider>() }
    factoryOf(::MainPreferenceProvider) { bind<IPreferenceProvider>() }
    factoryOf(::AbTestsPreferenceProvider) { bind<IPreferenceProvider>() }

    // The infix bind gives the same secondary-type binding as the block form above.
    factoryOf(::SettingsNavContracts) bind ISettingsNavContracts::class
}
