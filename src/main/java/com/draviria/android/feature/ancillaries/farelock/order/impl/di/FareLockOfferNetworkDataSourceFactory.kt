/*
 * Constructs a FareLockOfferNetworkDataSource for Koin from the API service, the FareLockMapper
 * and the locale provider found in the scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockOffersApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockOfferNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.FareLockMapper
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FareLockOfferNetworkDataSourceFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Returns a fresh instance on each call and never reads the ParametersHolder. Whether Koin
     * calls it once or for each request is set by the definition that registers this factory.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any = FareLockOfferNetworkDataSource(
        fareLockOffersApiService = scope.get<FareLockOffersApiService>(),
        fareLockMapper = scope.get<FareLockMapper>(),
        localeProvider = scope.get<ILocaleProvider>(),
    )
}
