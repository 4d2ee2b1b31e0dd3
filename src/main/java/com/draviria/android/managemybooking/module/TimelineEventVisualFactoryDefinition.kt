/*
 * Creates a TimelineEventVisualFactory for Koin. Five dependencies are resolved from the scope: a
 * context, resources, the units helper, the places cache and the preferences helper. The
 * definition parameters are left unused.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.TimelineEventVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineEventVisualFactoryDefinition : (Scope, DefinitionParameters) -> TimelineEventVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): TimelineEventVisualFactory {

        // Because context and resources are separate lookups, the scope must supply both types.
        return TimelineEventVisualFactory(

                context = scope.get(),
                resources = scope.get(),
                unitsHelper = scope.get(),
                placesCache = scope.get(),
                preferencesHelper = scope.get()
        )
    }
}
