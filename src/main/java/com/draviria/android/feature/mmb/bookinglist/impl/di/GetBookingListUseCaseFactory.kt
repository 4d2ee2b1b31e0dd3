/*
 * Wires GetBookingListUseCase for Koin by resolving the repository from the scope and handing it
 * to the use case's constructor, ignoring any parameters.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory implementation for [GetBookingListUseCase]
 */
class GetBookingListUseCaseFactory : Function2<Scope, ParametersHolder, GetBookingListUseCase> {
    override fun invoke(
        koinScope: Scope,
        it: ParametersHolder
    ): GetBookingListUseCase {
        // Requested by concrete class, so the repository must be resolvable as
        // BookingListRepository itself.
        val getBookingListRepository = koinScope.get<BookingListRepository>()
        return GetBookingListUseCase(getBookingListRepository)
    }
}
