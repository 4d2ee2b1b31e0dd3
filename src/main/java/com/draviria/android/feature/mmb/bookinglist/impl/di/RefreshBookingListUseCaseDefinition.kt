/*
 * Builds a RefreshBookingListUseCase for Koin over the scope's BookingListRepository, which is the
 * same repository type that GetBookingListDataStateUseCaseDefinition resolves. Injection
 * parameters are ignored.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.RefreshBookingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RefreshBookingListUseCaseDefinition : Function2<Scope, ParametersHolder, RefreshBookingListUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshBookingListUseCase {
        return RefreshBookingListUseCase(scope.get<BookingListRepository>())
    }
}
