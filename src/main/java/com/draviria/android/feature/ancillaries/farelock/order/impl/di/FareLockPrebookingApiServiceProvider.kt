/*
 * Produces the Retrofit-backed FareLockPrebookingApiService. It pulls a Retrofit.Builder from the
 * scope, applies the URL resolved via the constructor's BaseUrl key and creates the interface
 * proxy.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockPrebookingApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FareLockPrebookingApiServiceProvider(
    private val baseUrl: BaseUrl,
) : (Scope, ParametersHolder) -> Any {

    /**
     * The ParametersHolder is ignored; the endpoint depends only on the BaseUrl key chosen at
     * construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<Retrofit.Builder>()
        .baseUrl(scope.get(baseUrl))
        .build()
        .create(FareLockPrebookingApiService::class.java)
}
