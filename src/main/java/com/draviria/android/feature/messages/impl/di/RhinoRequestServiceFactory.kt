/*
 * Creates the Retrofit RhinoRequestService with MessagesPreferences.rhinoApiUrl as its base URL.
 * It is registered as a single, so that URL is read once, on first resolution.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.network.RhinoRequestService
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RhinoRequestServiceFactory : (Scope, ParametersHolder) -> RhinoRequestService {
    /**
     * Retrofit rejects a base URL that does not end in a slash, so a malformed preference value
     * makes this throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<MessagesPreferences>().rhinoApiUrl.let { baseUrl ->
        scope.get<Retrofit.Builder>().baseUrl(baseUrl).build().create(RhinoRequestService::class.java)
    }
}
