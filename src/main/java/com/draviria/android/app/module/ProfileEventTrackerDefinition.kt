/*
 * Creates a ProfileEventTracker from the factory and event helper that the Koin scope supplies;
 * definition parameters go unused.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.profile.tracking.ProfileEventFactory
import com.draviria.android.profile.tracking.ProfileEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of profile tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object ProfileEventTrackerDefinition : (Scope, DefinitionParameters) -> ProfileEventTracker {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileEventTracker {
        // The explicit type annotations tell the reified scope.get which definition to resolve;
        // without them the type could not be inferred and this would not compile.
        val factory: ProfileEventFactory = scope.get()
        val baseEventHelper: BaseEventHelper = scope.get()

        return ProfileEventTracker(factory, baseEventHelper)
    }

}
