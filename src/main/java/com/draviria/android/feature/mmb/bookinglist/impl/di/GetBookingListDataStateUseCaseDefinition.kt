/*
 * Creates a GetBookingListDataStateUseCase for Koin around the scope's BookingListRepository and
 * ignores injection parameters.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetBookingListDataStateUseCaseDefinition : Function2<Scope, ParametersHolder, GetBookingListDataStateUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookingListDataStateUseCase {
        // The use case built here is one of the five dependencies that
        // BannerVisualUseCaseDefinition resolves from the scope.
        return GetBookingListDataStateUseCase(scope.get<BookingListRepository>())
    }
}
