package com.draviria.android.feature.messages.impl.network

import com.draviria.android.feature.messages.impl.network.model.MessageHistoryEvent
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryPageResponse
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryResponse
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The message history API: the signed-in user's Tram messages, page by page or one by one, and the
 * read and click events of them.
 */
interface MessageHistoryRequestService {

    @GET("users/{userId}/messages")
    suspend fun getMessages(
        @Header("Authorization") bearer: String,
        @Path("userId") userId: String,
        @Query("locale") locale: String,
        @Query("include") include: Array<Include>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("end_at") endAt: DateTime,
        @Query("sort_by") sortBy: SortBy,
    ): MessageHistoryPageResponse

    @GET("users/{userId}/messages/{messageId}")
    suspend fun getMessage(
        @Header("Authorization") bearer: String,
        @Path("userId") userId: String,
        @Path("messageId") messageId: String,
        @Query("locale") locale: String,
    ): MessageHistoryResponse

    @POST("users/{userId}/events")
    suspend fun createMessagesEvents(
        @Header("Authorization") bearer: String,
        @Path("userId") userId: String,
        @Body payload: List<MessageHistoryEvent>,
    )

    /** Parts of a message to include besides its preview; a query value is its [value]. */
    enum class Include(private val value: String) {
        TEXT("text");

        override fun toString() = value
    }

    enum class SortBy(private val value: String) {
        UPDATED_AT("updated_at");

        override fun toString() = value
    }
}
