/*
 * Koin factories for the partner feature, so every lookup builds a new instance. The processor and
 * engine are bound to their interfaces, and the repository reads the search data store.
 */
package com.draviria.android.feature.search.partner.impl

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val partnerModule: Module = module {
    factory { PartnerEffectProcessor(get()) } bind EffectProcessor::class
    factory { PartnerEngine(get(), get(), get()) } bind IPartnerEngine::class
    factory { PartnerRepository(get<SearchDataStoreProvider>()) }
}
