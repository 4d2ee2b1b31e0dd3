package com.draviria.android.feature.search.base.di

import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import com.draviria.android.feature.search.base.utils.Clock
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val searchBaseModule = module {
    // Koin keeps one SearchDataStoreProvider and resolves its constructor arguments itself.
    singleOf(::SearchDataStoreProvider)
    // Today's date and date parsing for the search parts (recent searches, calendar, nomad banner).
    factoryOf(::Clock)
}
