/*
 * Sets up the Koin definitions for the hotels feature. A booking endpoint is registered under the
 * BOOKING_COM key, and the Retrofit service definition reads it back to set its base URL. The
 * repository, event factory and a builder for IHotelsParams come from factories, while the service
 * and the event tracker are singletons.
 */
package com.draviria.android.feature.hotels.impl.di

import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.api.domain.tracking.IHotelsEventTracker
import com.draviria.android.feature.hotels.api.repository.IHotelsRepository
import com.draviria.android.feature.hotels.impl.domain.repository.HotelsRepository
import com.draviria.android.feature.hotels.impl.domain.service.HotelsBookingService
import com.draviria.android.feature.hotels.impl.domain.tracking.HotelsEventFactory
import com.draviria.android.feature.hotels.impl.domain.tracking.HotelsEventTracker
import com.draviria.android.feature.hotels.impl.ui.domain.HotelsParams
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.get
import kotlinx.datetime.LocalDate
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val hotelsModule = module {

    baseUrl(
        BaseUrl.BOOKING_COM,
        "https://distribution-xml.booking.com/2.10/json/",
    )

    // The Retrofit builder comes from another module and gets this URL just before build, so the
    // service proxy is created once, on first request.
    single<HotelsBookingService> {
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.BOOKING_COM))
            .build()
            .create(HotelsBookingService::class.java)
    }

    // Each injection gets a new repository with Koin-resolved constructor arguments, exposed only
    // as IHotelsRepository.
    factoryOf(::HotelsRepository) { bind<IHotelsRepository>() }

    factory<HotelsEventFactory> { HotelsEventFactory() }

    // Callers inject this function type to build params from runtime values Koin cannot supply,
    // and the argument order must match HotelsParams.from.
    factory<(Int, LocalDate, LocalDate, List<Int>, String, String?, IHotelsParams.Source) -> IHotelsParams> {
        { travellerCount, checkInDate, checkOutDate, childrenAges, placeName, placeId, source ->
            HotelsParams.from(
                travellerCount,
                checkInDate,
                checkOutDate,
                childrenAges,
                placeName,
                placeId,
                source,
            )
        }
    }

    // One tracker instance is shared by all consumers of IHotelsEventTracker.
    singleOf(::HotelsEventTracker) { bind<IHotelsEventTracker>() }
}
