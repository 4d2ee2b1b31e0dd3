/*
 * Makes a new TimelineEventFactory on each call. It resolves nothing from the scope and ignores
 * any parameters passed in.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TimelineEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineEventFactoryDefinition : (Scope, DefinitionParameters) -> TimelineEventFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TimelineEventFactory()
}
