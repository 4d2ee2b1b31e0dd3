package com.draviria.android.app.module

import com.draviria.android.notification.tracking.PushNotificationsEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of push notifications event factory
 * */
@Suppress("UNUSED_PARAMETER")
internal object PushNotificationsEventFactoryDefinition : (Scope, DefinitionParameters) -> PushNotificationsEventFactory {

    /**
     * Takes no dependencies, so both arguments go unused. The push notifications event tracker
     * definition resolves this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushNotificationsEventFactory {
        return PushNotificationsEventFactory()
    }

}
