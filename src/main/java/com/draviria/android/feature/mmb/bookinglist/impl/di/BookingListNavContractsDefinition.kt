/*
 * Wraps the scope's ITabNavigationContracts in a BookingListNavContracts for Koin. Injection
 * parameters are ignored, and resolution fails if no ITabNavigationContracts can be found in the
 * scope.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.navigation.BookingListNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingListNavContractsDefinition : Function2<Scope, ParametersHolder, BookingListNavContracts> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingListNavContracts {
        return BookingListNavContracts(scope.get<ITabNavigationContracts>())
    }
}
