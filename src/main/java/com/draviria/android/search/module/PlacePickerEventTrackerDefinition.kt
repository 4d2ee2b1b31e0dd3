/*
 * Builds a PlacePickerEventTracker, taking its factory and event helper from the scope by type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.placepicker.tracking.PlacePickerEventTracker
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlacePickerEventTrackerDefinition :
    Function2<Scope, DefinitionParameters, PlacePickerEventTracker> {

    /**
     * Parameters passed when requesting the tracker are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlacePickerEventTracker(
        factory = scope.get(),
        eventHelper = scope.get()
    )
}
