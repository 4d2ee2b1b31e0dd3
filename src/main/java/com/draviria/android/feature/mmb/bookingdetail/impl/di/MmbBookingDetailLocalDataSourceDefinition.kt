/*
 * Acts as a Koin factory function that builds a MmbBookingDetailLocalDataSource from four
 * dependencies resolved in the given scope, ignoring the passed parameters.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.MmbBookingDetailLocalDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MmbBookingDetailLocalDataSourceDefinition : (Scope, ParametersHolder) -> MmbBookingDetailLocalDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MmbBookingDetailLocalDataSource {
        // Each get() takes its type from the matching constructor parameter, so a missing binding
        // fails here.
        return MmbBookingDetailLocalDataSource(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
