/*
 * Builds GetBookingUseCase for Koin on top of the list use case the scope provides, ignoring any
 * parameters.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBookingUseCaseFactory : Function2<Scope, ParametersHolder, GetBookingUseCase> {
    override fun invoke(
        koinScope: Scope,
        it: ParametersHolder
    ): GetBookingUseCase {
        // Resolved through the interface, so the use case receives whichever implementation is
        // bound to IGetBookingListUseCase.
        val getBookingListUseCase = koinScope.get<IGetBookingListUseCase>()
        return GetBookingUseCase(getBookingListUseCase)
    }
}
