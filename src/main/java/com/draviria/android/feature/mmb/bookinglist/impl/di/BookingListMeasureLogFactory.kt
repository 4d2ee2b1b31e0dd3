/*
 * Supplies Koin with a factory that builds a new BookingListMeasureLog each time it is invoked.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.perf.BookingListMeasureLog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BookingListMeasureLogFactory : Function2<Scope, ParametersHolder, BookingListMeasureLog> {
    /**
     * Scope and parameters are both ignored; construction needs no dependencies.
     */
    override fun invoke(koinScope: Scope, it: ParametersHolder) =
        BookingListMeasureLog()
}
