/*
 * Koin factory that ignores both the scope and the parameters and returns whatever
 * BuildFlavor.get() yields.
 */
package com.draviria.android.app.module

import com.evtevia.skypicker.constant.BuildFlavor
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BuildFlavorFactory : (Scope, DefinitionParameters) -> BuildFlavor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BuildFlavor.get()
}
