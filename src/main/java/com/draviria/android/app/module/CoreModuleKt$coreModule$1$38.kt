package com.draviria.android.app.module

import com.draviria.android.core.helper.DeviceHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val deviceHelperDefinition: Function2<Scope, DefinitionParameters, DeviceHelper> = object : Function2<Scope, DefinitionParameters, DeviceHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): DeviceHelper {
        // Both dependencies (context, then resources helper) come from the scope. Each must be registered for
        // construction to succeed.
        return DeviceHelper(

        parent.get(null, null),
            parent.get(null, null)
        )
    }
}
