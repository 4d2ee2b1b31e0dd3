package com.draviria.android.feature.messages.api.domain

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import kotlinx.coroutines.flow.Flow

/**
 * The number of unread messages of the inbox pages, kept up to date.
 */
interface ICountUnreadMessagesUseCase {

    operator fun invoke(pages: Set<InboxPage> = InboxPage.entries.toSet()): Flow<Int>
}
