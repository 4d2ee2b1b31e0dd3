package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.impl.storage.MessagesPreferences

/**
 * Forgets when the messages were last fetched, so the next sync downloads the whole history again
 * (in the current language).
 */
class InvalidateStoredMessagesUseCase(
    private val messagesPreferences: MessagesPreferences,
) {
    operator fun invoke() {
        messagesPreferences.lastTramMessagesFetchedAt = null
    }
}
