package com.draviria.android.feature.profile.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * The number of unread messages in the inbox; emits again when it changes.
 */
interface ICountUnreadInboxMessagesUseCase {
    operator fun invoke(): Flow<Int>
}
