/*
 * Acts as a Koin factory function that builds a MmbBookingDetailRemoteDataSource from eight
 * dependencies resolved in the given scope; the parameters holder is unused.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.network.MmbBookingDetailRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MmbBookingDetailRemoteDataSourceDefinition : (Scope, ParametersHolder) -> MmbBookingDetailRemoteDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MmbBookingDetailRemoteDataSource {
        // Each get() infers its type from the constructor parameter at the same position, so these
        // arguments must follow that constructor's order.
        return MmbBookingDetailRemoteDataSource(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
