/*
 * Creates the Retrofit-backed SingleBookingRequestService for Koin, using the Retrofit.Builder
 * from the scope and a base URL selected by the BaseUrl key given to the constructor.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.network.SingleBookingRequestService
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 *
 * SingleBookingRequestService Factory
 */
class SingleBookingRequestServiceFactory(
    private val baseUrl: BaseUrl
) : Function2<Scope, ParametersHolder, SingleBookingRequestService> {

    /**
     * The BaseUrl key is resolved to its value through the imported get extension. Because build
     * runs inside invoke, each call yields a new Retrofit instance and service proxy.
     */
    override fun invoke(
        koinScope: Scope,
        it: ParametersHolder
    ): SingleBookingRequestService =
        koinScope.get<Retrofit.Builder>().baseUrl(
            koinScope.get(baseUrl)
        ).build().create(SingleBookingRequestService::class.java)
}
