/*
 * Creates a BookingListLocalDataSource for Koin from three dependencies resolved in the given
 * scope: the coroutine Dispatchers, the BookingsDao and the BookingMapper. The parameters holder
 * is not used.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.db.datasource.BookingListLocalDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.database.booking.BookingsDao
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingListLocalDataSourceDefinition : Function2<Scope, ParametersHolder, BookingListLocalDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingListLocalDataSource {
        // The arguments are positional, so their order must follow the constructor's parameter
        // order.
        return BookingListLocalDataSource(
            scope.get<Dispatchers>(),
            scope.get<BookingsDao>(),
            scope.get<BookingMapper>()
        )
    }
}
