package com.draviria.android.feature.search.base.di

import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val searchBaseModule = module {
    // Koin keeps one SearchDataStoreProvider and resolves its constructor arguments itself.
    singleOf(::SearchDataStoreProvider)
}
