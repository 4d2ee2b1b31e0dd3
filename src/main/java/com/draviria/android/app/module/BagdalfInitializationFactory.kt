/*
 * Koin factory that builds a BagdalfInitialization from one dependency resolved in the scope.
 */
package com.draviria.android.app.module

import com.evtevia.skypicker.bagdalf.availability.BagdalfInitialization
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagdalfInitializationFactory : (Scope, DefinitionParameters) -> BagdalfInitialization {

    /**
     * The type that scope.get() asks for is inferred from the constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BagdalfInitialization(scope.get())
}
