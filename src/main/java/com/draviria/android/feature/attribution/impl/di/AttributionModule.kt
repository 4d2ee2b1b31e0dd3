/*
 * Registers the attribution feature's classes with Koin, wiring constructor dependencies by type
 * through factoryOf and singleOf. Singletons keep one instance per Koin container, so any state
 * they hold is shared by every consumer. Factories build a new instance on each resolution.
 */
package com.draviria.android.feature.attribution.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.impl.domain.AffiliateRepository
import com.draviria.android.feature.attribution.impl.domain.AttributionEngine
import com.draviria.android.feature.attribution.impl.domain.AttributionRepository
import com.draviria.android.feature.attribution.impl.domain.DataStoreMapper
import com.draviria.android.feature.attribution.impl.domain.DataStoreProvider
import com.draviria.android.feature.attribution.impl.domain.deeplink.AffilAttributionEffectProcessor
import com.draviria.android.feature.attribution.impl.domain.deeplink.MarketingAttributionEffectProcessor
import com.draviria.android.feature.attribution.impl.domain.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.attribution.impl.domain.tracking.AttributionEventFactory
import com.draviria.android.feature.attribution.impl.domain.tracking.AttributionEventTracker
import com.draviria.android.feature.attribution.impl.storage.migration.InitialMigration
import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val attributionModule = module {
    // One engine instance answers both interfaces, so account-state callbacks reach the same
    // object that callers use for attribution.
    singleOf(::AttributionEngine) binds arrayOf(IAttributionEngine::class, IAccountStateListener::class)

    factoryOf(::AffiliateRepository)
    factoryOf(::AttributionRepository)
    // Single, so every class that asks for it gets the same instance.
    singleOf(::DataStoreProvider)

    factory {
        InitialMigration(
            dataStoreMapper = get(),
            sharedPreferencesProvider = { get() }
        )
    }
    factoryOf(::DataStoreMapper)
    factoryOf(::AttributionEventTracker)
    factoryOf(::AttributionEventFactory)

    // Both processors are registered under EffectProcessor, so getAll lookups of that type return
    // both.
    factoryOf(::AffilAttributionEffectProcessor) bind EffectProcessor::class
    factoryOf(::MarketingAttributionEffectProcessor) bind EffectProcessor::class

    factoryOf(::RemoteConfigProvider) bind IRemoteConfigProvider::class
}
