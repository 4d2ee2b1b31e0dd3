/*
 * Builds a CalendarEventFactory for Koin from two dependencies resolved out of the calling scope,
 * a ResourcesHelper and the ISearchSessionIdStore. The definition parameters are never read.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.calendar.tracking.CalendarEventFactory
import com.draviria.android.search.tracking.ISearchSessionIdStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarEventFactoryDefinition : Function2<Scope, DefinitionParameters, CalendarEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CalendarEventFactory {
        // The arguments are positional, so their order must match the CalendarEventFactory
        // constructor.
        return CalendarEventFactory(
                scope.get<ResourcesHelper>(),
                scope.get<ISearchSessionIdStore>()
        )
    }
}
