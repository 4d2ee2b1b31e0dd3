/*
 * Gives the Notifications inbox page as a live list: the page supplies its Tram categories and the
 * repository reads them.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.toTramCategories
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import kotlinx.coroutines.flow.Flow

/**
 * The stored messages of the Notifications page (booking and account updates).
 */
class LoadNotificationMessagesUseCase(
    private val repository: TramMessagesRepository,
) {
    /**
     * Nothing is sorted or filtered here, so the order is whatever the repository query gives.
     */
    operator fun invoke(): Flow<List<TramMessage>> = repository.getMessages(InboxPage.Notifications.toTramCategories())
}
