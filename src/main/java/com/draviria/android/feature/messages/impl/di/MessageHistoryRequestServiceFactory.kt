package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.network.MessageHistoryRequestService
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MessageHistoryRequestServiceFactory : (Scope, ParametersHolder) -> MessageHistoryRequestService {
    /**
     * Same pattern as the Rhino service, but with messageHistoryApiUrl (the default one unless a
     * custom endpoint is set). Because this is a single, the URL is fixed once the first instance exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = (scope.get<MessagesPreferences>().messageHistoryApiUrl ?: MessagesPreferences.DEFAULT_MESSAGE_HISTORY_API_URL).let { baseUrl ->
        scope.get<Retrofit.Builder>().baseUrl(baseUrl).build().create(MessageHistoryRequestService::class.java)
    }
}
