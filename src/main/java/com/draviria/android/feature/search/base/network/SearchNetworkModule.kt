package com.draviria.android.feature.search.base.network

import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import org.koin.dsl.module

/**
 * What the search features' network layers share: the error factory and the umbrella API's base
 * URL (the one the older app's network module names).
 */
val searchNetworkModule = module {
    factory { GraphQLErrorFactory() }
    baseUrl(BaseUrl.UMBRELLA_V2, "https://api.travel.example/umbrella/v2/")
}
