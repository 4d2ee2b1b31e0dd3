/*
 * Exposes the messages feature's unread count through the profile's own interface. It returns that
 * use case's flow unchanged, so its emissions and errors pass straight through.
 */
package com.draviria.android.feature.profile.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.profile.api.domain.ICountUnreadInboxMessagesUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The unread messages of every inbox page.
 */
class CountUnreadInboxMessagesUseCase(
    private val countUnreadMessagesUseCase: ICountUnreadMessagesUseCase,
) : ICountUnreadInboxMessagesUseCase {

    override fun invoke(): Flow<Int> = countUnreadMessagesUseCase()
}
