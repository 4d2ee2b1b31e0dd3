/*
 * Fetches the logged-in user's message history from a remote service and upserts it into the local
 * messages store, either one message by id or every message paged from the last recorded fetch
 * time. Both download paths run on the default dispatcher and return early when no user is logged
 * in. Request failures become null through getOrNullWithLog, so a failed page stops the sync
 * without advancing the stored fetch time.
 */
package com.draviria.android.feature.messages.impl.domain.repository

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import com.draviria.android.feature.messages.impl.network.MessageHistoryRequestService
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryEvent
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class MessageHistoryRepository(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val localeProvider: ILocaleProvider,
    private val messagesPreferences: MessagesPreferences,
    private val messagesRepository: MessagesRepository,
    private val tramMessageFactory: TramMessageFactory,
    private val messageHistoryRequestService: MessageHistoryRequestService
) {

    suspend fun downloadAndStoreMessage(id: String) = withContext(dispatchers.default) {
        val user = loginEngine.user ?: return@withContext

        val messageId = TramMessage.resolveBaseId(id)
        val response = downloadMessage(user, messageId) ?: return@withContext
        val message = tramMessageFactory.fromTramMessageResponse(response)
        messagesRepository.upsertMessages(listOf(message))
    }

    private suspend fun downloadMessage(user: Account.User, id: String) =
        runCatching {
            messageHistoryRequestService.getMessage(
                bearer = user.token.bearer,
                userId = user.id,
                messageId = id,
                locale = localeProvider.languageCode
            )
        }.getOrNullWithLog()


    suspend fun downloadAndStoreMessages() = withContext(dispatchers.default) {
        val user = loginEngine.user ?: return@withContext

        // Taken before the first page is requested and saved only when an empty page arrives, so
        // the next run's endAt is this run's start time.
        val fetchEndAt = DateTime.now()

        // With no stored fetch time, endAt falls back to two years before fetchEndAt.
        val endAt = messagesPreferences.lastTramMessagesFetchedAt?.toDateTime()
            ?: fetchEndAt.minusYears(2)

        // Paging ends on an empty page or a failed request; each page advances the offset by
        // PAGE_SIZE, so page 3 asks for offset 300 with limit 100.
        for (pageNumber in 0..Int.MAX_VALUE) {
            // A failed page returns without saving the fetch time, so the next run starts again
            // from the same endAt.
            val response = downloadMessages(user, pageNumber, endAt) ?: return@withContext

            // Store the time we fetched history for next time.
            if (response.payload.isEmpty()) {
                messagesPreferences.lastTramMessagesFetchedAt = fetchEndAt.toInstant()
                return@withContext
            }

            val messages = tramMessageFactory.fromTramMessagesResponse(response)
            messagesRepository.upsertMessages(messages)
        }

        messagesPreferences.lastTramMessagesFetchedAt = fetchEndAt.toInstant()
    }

    private suspend fun downloadMessages(user: Account.User, page: Int, endAt: DateTime) =
        runCatching {
            messageHistoryRequestService.getMessages(
                bearer = user.token.bearer,
                userId = user.id,
                locale = localeProvider.languageCode,
                include = arrayOf(MessageHistoryRequestService.Include.TEXT),
                offset = page * PAGE_SIZE,
                limit = PAGE_SIZE,
                endAt = endAt,
                sortBy = MessageHistoryRequestService.SortBy.UPDATED_AT
            )
        }.getOrNullWithLog()

    suspend fun sendMessagesEvents(events: List<MessageHistoryEvent>) =
        runCatching {
            // With no user the block yields null, as a failed request does, so callers get Unit
            // only when the events were sent.
            val user = loginEngine.user ?: return@runCatching null

            messageHistoryRequestService.createMessagesEvents(
                bearer = user.token.bearer,
                userId = user.id,
                payload = events
            )
            // Returning Unit hides the service's response and leaves only success or null for the
            // caller.
            Unit
        }.getOrNullWithLog()

    private companion object {
        // Serves as the request limit and as the step between page offsets.
        const val PAGE_SIZE = 100
    }
}
