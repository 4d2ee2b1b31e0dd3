package com.draviria.android.app.module

import com.draviria.android.profile.tracking.ProfileEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of profile event factory
 * */
@Suppress("UNUSED_PARAMETER")
internal object ProfileEventFactoryDefinition : (Scope, DefinitionParameters) -> ProfileEventFactory {

    /**
     * Built without dependencies. The profile event tracker definition resolves it from the scope
     * by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileEventFactory {
        return ProfileEventFactory()
    }

}
