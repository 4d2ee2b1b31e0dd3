/*
 * Koin definition that builds a FormValidator from the scope's resources object, found by type
 * through scope.get(); injection parameters go unused.
 */
package com.draviria.android.search.module

import com.draviria.android.search.utils.FormValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FormValidatorDefinition : Function2<Scope, DefinitionParameters, FormValidator> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = FormValidator(
            resources = scope.get()
    )
}
