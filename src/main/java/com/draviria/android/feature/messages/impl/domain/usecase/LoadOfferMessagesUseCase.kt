/*
 * Merges two live sources into one list for the Offers page: Exponea messages and the Tram
 * messages of the page's categories.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.toTramCategories
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The Offers page: stored Exponea messages and Tram marketing messages, newest first.
 */
internal class LoadOfferMessagesUseCase(
    private val dispatchers: Dispatchers,
    private val exponeaRepository: ExponeaMessagesRepository,
    private val repository: TramMessagesRepository,
) {
    /**
     * combine emits once both flows have given a first value, then sorts again whenever either one
     * emits. The sort is stable, so messages with equal createdAt keep the Exponea ones before the
     * Tram ones. flowOn runs the upstream collection and the sorting on the default dispatcher.
     */
    operator fun invoke(): Flow<List<Message>> =
        combine(exponeaRepository.getMessages(), repository.getMessages(InboxPage.Offers.toTramCategories())) { exponea, tram ->
            (exponea + tram).sortedByDescending(Message::createdAt)
        }.flowOn(dispatchers.default)
}
