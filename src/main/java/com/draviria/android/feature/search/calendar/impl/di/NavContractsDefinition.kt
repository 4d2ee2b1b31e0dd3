/*
 * Supplies CalendarNavContracts to Koin by constructing it with no arguments. The scope and the
 * parameters holder go unused.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.navigation.CalendarNavContracts

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavContractsDefinition : Function2<Scope, ParametersHolder, CalendarNavContracts> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarNavContracts {
        // Each invocation creates a fresh instance.
        return CalendarNavContracts()
    }
}
