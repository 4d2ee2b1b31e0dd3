package com.draviria.android.feature.search.deeplink

import com.draviria.android.feature.deeplink.api.domain.ISearchMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The search link parser: bound as a ParserComponent so the deep-link parser tries it, and as
 * ISearchMainParserComponent for the share links that wrap a search.
 */
val searchDeeplinkModule = module {
    factoryOf(::SearchParserComponent) {
        bind<ParserComponent>()
        bind<ISearchMainParserComponent>()
    }
    factoryOf(::SearchNavigableFactory)
    factoryOf(::TravelFiltersParser)
    factoryOf(::TravelStatusParser)
}
