/*
 * Creates a RefundButtonVisualFactory for Koin, with resources as its only dependency resolved
 * from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.RefundButtonVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RefundButtonVisualFactoryDefinition : (Scope, DefinitionParameters) -> RefundButtonVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): RefundButtonVisualFactory {

        // The parameters argument is not read, so this can be requested without passing any.
        return RefundButtonVisualFactory(

                resources = scope.get()
        )
    }
}
