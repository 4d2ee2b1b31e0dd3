package com.draviria.android.feature.search.base.network

import org.koin.dsl.module

/**
 * What the search features' network layers share.
 */
val searchNetworkModule = module {
    factory { GraphQLErrorFactory() }
}
