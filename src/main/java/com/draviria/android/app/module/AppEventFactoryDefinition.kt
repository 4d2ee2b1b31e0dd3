package com.draviria.android.app.module

import com.draviria.android.app.tracking.AppEventFactory
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PreferencesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of app event factory
 * */
@Suppress("UNUSED_PARAMETER")
internal object AppEventFactoryDefinition : (Scope, DefinitionParameters) -> AppEventFactory {

    /**
     * Both helpers come from the scope. The app event tracker definition resolves this factory, so
     * a failure here also stops that tracker.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppEventFactory {
        val deviceHelper = scope.get<DeviceHelper>()
        val preferencesHelper = scope.get<PreferencesHelper>()

        return AppEventFactory(deviceHelper, preferencesHelper)
    }

}
