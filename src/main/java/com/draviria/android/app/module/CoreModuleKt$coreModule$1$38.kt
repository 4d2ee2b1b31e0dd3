package com.draviria.android.app.module

import com.draviria.android.core.helper.DeviceHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val deviceHelperDefinition: Function2<Scope, DefinitionParameters, DeviceHelper> = object : Function2<Scope, DefinitionParameters, DeviceHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): DeviceHelper {
        // Both dependencies come from the scope by named argument. Each must be registered for
        // construction to succeed.
        return DeviceHelper(

        applicationContext = parent.get(null, null),
            resourcesHelper = parent.get(null, null)
        )
    }
}
