package com.draviria.android.managemybooking.fragment

import android.content.ComponentCallbacks
import com.draviria.android.core.helper.DeviceHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [DeviceHelper] from the Koin root scope. */
class DeviceHelperInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeviceHelper> {

    override fun invoke(): DeviceHelper {
        // This uses the root scope, not a component scope, so the instance is shared app-wide;
        // null qualifier and parameters select the default definition.
        return callbacks.getKoin().scopeRegistry.rootScope.get(DeviceHelper::class, qualifier, parameters)
    }
}
