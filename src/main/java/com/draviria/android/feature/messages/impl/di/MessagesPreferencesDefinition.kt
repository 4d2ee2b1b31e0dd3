/*
 * Builds MessagesPreferences on top of push-notification preferences, shared network preferences,
 * a SharedPreferences instance and a ResourcesHelper, all taken from the scope.
 * MessageHistoryRepositoryDefinition resolves this object, so a missing dependency here surfaces
 * when the history repository is requested.
 */
package com.draviria.android.feature.messages.impl.di

import android.content.SharedPreferences
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import com.draviria.android.feature.pushnotification.api.storage.IPushNotificationPreferences
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessagesPreferencesDefinition : (Scope, ParametersHolder) -> MessagesPreferences {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagesPreferences {
        return MessagesPreferences(
            scope.get<IPushNotificationPreferences>(),
            scope.get<SharedNetworkPreferences>(),
            scope.get<SharedPreferences>(),
            scope.get<ResourcesHelper>()
        )
    }
}
