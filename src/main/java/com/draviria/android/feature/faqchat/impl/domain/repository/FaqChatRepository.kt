/*
 * Fetches the FAQ chat from the remote data source and turns the HTTP response into a
 * FaqChatResult. A successful response with a body is mapped into the chat. Any other outcome
 * gives failed = true with an empty chat. That covers a null response, a successful response
 * without a body and an error status, and the last two are also logged with their status code.
 */
package com.draviria.android.feature.faqchat.impl.domain.repository

import com.draviria.android.feature.faqchat.impl.domain.model.FaqChatResult
import com.draviria.android.feature.faqchat.impl.network.datasource.FaqChatRemoteDataSource
import com.draviria.android.feature.faqchat.impl.network.mapper.FaqChatResponseMapper

import timber.log.Timber

internal class FaqChatRepository(
    private val remoteDataSource: FaqChatRemoteDataSource,
    private val dataMapper: FaqChatResponseMapper
) : IFaqChatRepository {

    override suspend fun getFaqChat(
        userToken: String?,
        visitorId: String,
        query: String?
    ): FaqChatResult {
        val response = remoteDataSource.getChat(userToken, visitorId, query)
        return when {
            // A null response is treated as failure with no log entry.
            response == null -> FaqChatResult(failed = true)
            response.isSuccessful -> {
                val body = response.body()
                if (body != null) {
                    // This is the only branch that carries chat data into the result.
                    FaqChatResult(dataMapper.convert(body))
                } else {
                    Timber.w("return(): Unexpected successful response code: %s, body: null",
                        response.code())
                    FaqChatResult(failed = true)
                }
            }
            else -> {
                Timber.w(
                    "Unexpected unsuccessful response code: %s, message: %s, body: %s",
                    response.code(),
                    response.message(),
                    response.errorBody()
                )
                FaqChatResult(failed = true)
            }
        }
    }
}
