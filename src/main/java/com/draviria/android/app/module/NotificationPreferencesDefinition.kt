/*
 * Builds a NotificationPreferences for Koin by resolving four dependencies from the given scope
 * and passing them to its constructor, ignoring any definition parameters.
 */
package com.draviria.android.app.module

import android.content.SharedPreferences

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SecurityHelper
import com.draviria.android.notification.helper.NotificationPreferences
import com.squareup.moshi.Moshi

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of notification preferences
 * */
@Suppress("UNUSED_PARAMETER")
internal object NotificationPreferencesDefinition : (Scope, DefinitionParameters) -> NotificationPreferences {

    /**
     * Each scope.get call looks up a registered definition by type, so all four types must be
     * declared in the loaded modules or resolution fails here before the object is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationPreferences {
        val resourcesHelper = scope.get<ResourcesHelper>()
        val securityHelper = scope.get<SecurityHelper>()
        val moshi = scope.get<Moshi>()
        val prefs = scope.get<SharedPreferences>()

        return NotificationPreferences(resourcesHelper, securityHelper, moshi, prefs)
    }

}
