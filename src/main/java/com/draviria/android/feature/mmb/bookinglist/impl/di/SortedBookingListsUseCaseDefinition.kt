/*
 * Produces a GetSortedBookingListsUseCase for Koin from the scope's IMmbBasePreferences and
 * IGetBookingListUseCase, and ignores the parameters holder.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SortedBookingListsUseCaseDefinition : Function2<Scope, ParametersHolder, GetSortedBookingListsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSortedBookingListsUseCase {
        // The banner and the visuals use case definitions in this package both resolve the
        // GetSortedBookingListsUseCase type built here.
        return GetSortedBookingListsUseCase(
            scope.get<IMmbBasePreferences>(),
            scope.get<IGetBookingListUseCase>(),
        )
    }
}
