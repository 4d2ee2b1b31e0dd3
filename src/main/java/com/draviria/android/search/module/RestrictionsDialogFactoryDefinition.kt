/*
 * Gives Koin a RestrictionsDialogFactory made with no arguments;
 * RestrictionsVisualFactoryDefinition requests this type from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.restrictions.model.RestrictionsDialogFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsDialogFactoryDefinition : Function2<Scope, DefinitionParameters, RestrictionsDialogFactory> {
    /**
     * With no scope lookups or parameters, this definition cannot fail on a missing dependency.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RestrictionsDialogFactory()
}
