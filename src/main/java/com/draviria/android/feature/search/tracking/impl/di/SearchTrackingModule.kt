/*
 * Registers the search tracking classes with Koin, which builds each one by resolving its
 * constructor parameters from the container. The event factory, tracker and effect processor get a
 * new instance on every lookup, while the common-properties store is one shared instance.
 */
package com.draviria.android.feature.search.tracking.impl.di

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.tracking.impl.SearchCommonPropertiesEffectProcessor
import com.draviria.android.feature.search.tracking.impl.SearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.impl.SearchEventFactory
import com.draviria.android.feature.search.tracking.impl.SearchEventTracker
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val searchTrackingModule: Module = module {

    factoryOf(::SearchEventFactory)
    // Binding to ISearchEventTracker lets callers request the interface instead of the concrete
    // class.
    factoryOf(::SearchEventTracker) {
        bind<ISearchEventTracker>()
    }
    factoryOf(::SearchCommonPropertiesEffectProcessor) {
        // Registered under EffectProcessor so it is supplied wherever that interface is requested.
        bind<EffectProcessor>()
    }

    // singleOf keeps one store per Koin context, so every consumer of ISearchCommonPropertiesStore
    // sees the same state. With factoryOf, each consumer would get a separate instance.
    singleOf(::SearchCommonPropertiesStore) {
        bind<ISearchCommonPropertiesStore>()
    }
}
