package com.draviria.android.booking.module

import com.draviria.android.booking.helper.Aldabex3ds2Helper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>Creates a new 3DS2 Aldabex helper</p>
 */
internal object Aldabex3ds2HelperFactory : (Scope, DefinitionParameters) -> Aldabex3ds2Helper {

    /**
     * Each get() resolves by the constructor parameter's type, so a new constructor argument needs
     * another lookup here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): Aldabex3ds2Helper = Aldabex3ds2Helper(
            scope.get(),
            scope.get(),
            scope.get()
    )
}
