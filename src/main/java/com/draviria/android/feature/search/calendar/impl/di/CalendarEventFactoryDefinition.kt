/*
 * Koin factory function that creates CalendarEventFactory from the ISearchCommonPropertiesStore
 * found in the scope and ignores any parameters passed in.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.tracking.CalendarEventFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarEventFactoryDefinition : Function2<Scope, ParametersHolder, CalendarEventFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CalendarEventFactory {
        // Throws if no ISearchCommonPropertiesStore is bound in the scope.
        val commonPropertiesStore = scope.get<ISearchCommonPropertiesStore>()
        return CalendarEventFactory(commonPropertiesStore)
    }
}
