/*
 * Builds a GetSortedBookingListsVisualsUseCase for Koin by resolving the coroutine Dispatchers,
 * the locale provider, the BookingVisualFactory and the GetSortedBookingListsUseCase from the
 * given scope. Nothing is read from the parameters holder.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BookingVisualFactory
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetSortedBookingListsVisualsUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SortedBookingListsVisualsUseCaseDefinition : Function2<Scope, ParametersHolder, GetSortedBookingListsVisualsUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSortedBookingListsVisualsUseCase {
        // The last two arguments can come from BookingVisualFactoryDefinition and
        // SortedBookingListsUseCaseDefinition, so those types must be resolvable from this scope,
        // or the matching get call fails.
        return GetSortedBookingListsVisualsUseCase(
            scope.get<Dispatchers>(),
            scope.get<ILocaleProvider>(),
            scope.get<BookingVisualFactory>(),
            scope.get<GetSortedBookingListsUseCase>(),
        )
    }
}
