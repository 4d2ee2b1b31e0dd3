/*
 * Builds the BookingDetailRepository for Koin from the dispatchers, the app-prerequisites use case
 * and both booking-detail data sources, which it requests by their interface types.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.BookingDetailRepository
import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailLocalDataSource
import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailRemoteDataSource
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.definition.Definition

internal val BookingDetailRepositoryDefinition: Definition<BookingDetailRepository> = {
    BookingDetailRepository(
        get<Dispatchers>(),
        get<IAwaitAppPrerequisitesUseCase>(),
        get<IBookingDetailLocalDataSource>(),
        get<IBookingDetailRemoteDataSource>()
    )
}
