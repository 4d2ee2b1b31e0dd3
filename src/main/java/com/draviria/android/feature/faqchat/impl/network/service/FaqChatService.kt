/*
 * Declares the Retrofit call for the FAQ chatbot. It is a suspending POST to api/chatbot that
 * returns the wrapped Response, so callers check the status themselves. Retrofit leaves out the
 * KW-User-Token header when the token is null.
 */
package com.draviria.android.feature.faqchat.impl.network.service

import com.draviria.android.feature.faqchat.impl.network.request.FaqChatRequestBody
import com.draviria.android.feature.faqchat.impl.network.response.FaqChatResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface FaqChatService {

    @TIMEOUT(Timeout.EXTRA_LONG)
    @POST("api/chatbot")
    suspend fun getChat(
        @Header("KW-User-Token") userToken: String?,
        @Body requestBody: FaqChatRequestBody,
    ): Response<FaqChatResponse>
}
