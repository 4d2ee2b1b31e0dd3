/*
 * Supplies a RestrictionsVisualFactory built from ResourcesHelper, a RestrictionsDialogFactory and
 * UnitsHelper taken from the Koin scope; ResultDetailVisualFactoryDefinition in turn requests this
 * type.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsDialogFactory
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisualFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsVisualFactoryDefinition : Function2<Scope, DefinitionParameters, RestrictionsVisualFactory> {
    /**
     * The dialog factory sits between the two helpers in argument order, matching the
     * constructor's positional parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RestrictionsVisualFactory(scope.get<ResourcesHelper>(), scope.get<RestrictionsDialogFactory>(), scope.get<UnitsHelper>())
}
