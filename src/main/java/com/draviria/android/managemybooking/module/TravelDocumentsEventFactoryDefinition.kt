/*
 * Supplies a TravelDocumentsEventFactory built around the UnitsHelper that the scope resolves. The
 * parameters are ignored, and each call constructs a new factory.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelDocumentsEventFactoryDefinition : (Scope, DefinitionParameters) ->
TravelDocumentsEventFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        TravelDocumentsEventFactory(scope.get<UnitsHelper>())
}
