/*
 * Koin definition that constructs ForterHelper from four scope dependencies: the Application,
 * ResourcesHelper, DeviceHelper and PreferencesHelper, in constructor order. Definition parameters
 * are ignored, so all four must be registered for resolution to succeed.
 */
package com.draviria.android.booking.module

import android.app.Application
import com.draviria.android.booking.helper.ForterHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ForterHelperDefinition
    : (Scope, DefinitionParameters) -> ForterHelper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ForterHelper(
        scope.get<Application>(),
        scope.get<ResourcesHelper>(),
        scope.get<DeviceHelper>(),
        scope.get<PreferencesHelper>(),
    )
}
