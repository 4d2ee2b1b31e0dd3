/*
 * Produces FareLockOffersApiService through Retrofit. The builder comes from the scope and the
 * base URL is looked up with the BaseUrl key passed to the constructor.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockOffersApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FareLockOffersApiServiceProvider(
    private val baseUrl: BaseUrl,
) : (Scope, ParametersHolder) -> Any {

    /**
     * The order matters: baseUrl must be set before build(), and create() needs the built Retrofit
     * instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<Retrofit.Builder>()
        .baseUrl(scope.get(baseUrl))
        .build()
        .create(FareLockOffersApiService::class.java)
}
