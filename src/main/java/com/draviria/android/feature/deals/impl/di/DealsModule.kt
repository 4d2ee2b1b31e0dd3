/*
 * Registers the deals feature's Koin definitions: one view model, plus factories that build a new
 * instance each time one is requested. Some implementations are also bound to interface types, so
 * they can be resolved by those types.
 */
package com.draviria.android.feature.deals.impl.di

import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.deals.impl.deeplink.SearchDealsParserComponent
import com.draviria.android.feature.deals.impl.domain.DealsWebUrlRepository
import com.draviria.android.feature.deals.impl.domain.ResolveInitialUrlUseCase
import com.draviria.android.feature.deals.impl.navigation.DealsNavContracts
import com.draviria.android.feature.deals.impl.preferences.PreferenceProvider
import com.draviria.android.feature.deals.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.deals.impl.ui.DealsViewModel
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

val dealsModule = module {
    viewModelOf(::DealsViewModel)
    factoryOf(::ResolveInitialUrlUseCase)
    factoryOf(::DealsWebUrlRepository)
    // The explicit type argument registers this definition under IDealsNavContracts, so it must be
    // requested by the interface type.
    factoryOf<IDealsNavContracts>(::DealsNavContracts)
    // bind adds ParserComponent as a secondary type alongside SearchDealsParserComponent itself.
    factoryOf(::SearchDealsParserComponent) bind ParserComponent::class
    // The block form of bind has the same effect as the infix bind used on the lines around it.
    factoryOf(::PreferenceProvider) {
        bind<IPreferenceProvider>()
    }
    factoryOf(::RemoteConfigProvider) bind IRemoteConfigProvider::class
}
