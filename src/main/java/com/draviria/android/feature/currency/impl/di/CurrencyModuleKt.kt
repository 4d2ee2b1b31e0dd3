/*
 * Registers the currency feature's objects with Koin, which creates them lazily when first
 * requested. CurrencyHelper is one shared instance behind three types. The repository, navigation
 * contracts and preference provider are rebuilt on each injection. The API service is built once
 * from a Retrofit.Builder supplied elsewhere in the graph.
 */
package com.draviria.android.feature.currency.impl.di

import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.currency.api.navigation.ICurrencyNavContracts
import com.draviria.android.feature.currency.impl.domain.CurrenciesRepository
import com.draviria.android.feature.currency.impl.domain.CurrencyHelper
import com.draviria.android.feature.currency.impl.navigation.CurrencyNavContracts
import com.draviria.android.feature.currency.impl.network.CurrenciesApiService
import com.draviria.android.feature.currency.impl.preferences.PreferenceProvider
import com.draviria.android.feature.currency.impl.ui.CurrencyPickerViewModel
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.shared.money.ui.CurrencyFormatter
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val currencyModule = module {
    // All three bound types resolve to this single CurrencyHelper, so its state is shared by every
    // caller.
    singleOf(::CurrencyHelper) {
        bind<ICurrencyHelper>()
        bind<ICurrencyAppPrerequisite>()
        bind<CurrencyFormatter>()
    }
    // Koin resolves constructor parameters by type on each injection.
    factoryOf(::CurrenciesRepository)
    factoryOf(::CurrencyNavContracts) {
        bind<ICurrencyNavContracts>()
    }
    factoryOf(::PreferenceProvider) {
        bind<IPreferenceProvider>()
    }
    viewModelOf(::CurrencyPickerViewModel)
    // Retrofit service bound to the currency API base URL
    single {
        // Resolution throws if no loaded module defines a Retrofit.Builder.
        get<Retrofit.Builder>()
            .baseUrl("https://api.currency.example")
            .build()
            .create(CurrenciesApiService::class.java)
    }
}
