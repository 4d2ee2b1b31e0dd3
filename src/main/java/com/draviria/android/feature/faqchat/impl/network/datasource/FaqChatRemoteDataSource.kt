/*
 * Sends the FAQ chat request on the IO dispatcher, with a body built from the current resource
 * locale, the visitor id and the optional query, and the optional user token passed separately.
 */
package com.draviria.android.feature.faqchat.impl.network.datasource

import com.draviria.android.feature.faqchat.impl.network.request.FaqChatRequestBody
import com.draviria.android.feature.faqchat.impl.network.response.FaqChatResponse
import com.draviria.android.feature.faqchat.impl.network.service.FaqChatService
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog

import kotlinx.coroutines.withContext

import retrofit2.Response

internal class FaqChatRemoteDataSource(
    private val dispatchers: Dispatchers,
    private val requestService: FaqChatService,
    private val localeProvider: ILocaleProvider
) {

    suspend fun getChat(
        userToken: String?,
        visitorId: String,
        query: String?
    ): Response<FaqChatResponse>? = withContext(dispatchers.io) {
        // Exceptions here, including from the locale lookup, are caught and handed to
        // getOrNullWithLog; an HTTP error is not an exception, so it returns as a Response.
        runCatching {
            val locale = localeProvider.resourceLocaleCode
            requestService.getChat(userToken, FaqChatRequestBody(locale, visitorId, query))
        }.getOrNullWithLog()
    }
}
