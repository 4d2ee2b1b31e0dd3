/*
 * Creates the Retrofit implementation of FareLockCheckFlightsApiService. A Retrofit.Builder is
 * fetched from the scope, pointed at the URL resolved through the injected BaseUrl key, and then
 * built.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockCheckFlightsApiService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class FareLockCheckFlightsApiServiceProvider(
    private val baseUrl: BaseUrl,
) : (Scope, ParametersHolder) -> Any {

    /**
     * Each call builds a new Retrofit instance, so every resolution of this provider yields its
     * own service object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<Retrofit.Builder>()
        .baseUrl(scope.get(baseUrl))
        .build()
        .create(FareLockCheckFlightsApiService::class.java)
}
