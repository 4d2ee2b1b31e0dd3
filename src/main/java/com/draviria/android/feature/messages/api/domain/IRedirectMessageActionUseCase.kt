package com.draviria.android.feature.messages.api.domain

import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.messages.api.domain.model.Message

/**
 * Carries out a message action and gives the screen to open for it.
 */
interface IRedirectMessageActionUseCase {

    suspend operator fun invoke(
        message: Message,
        action: Message.Action,
        keepInMessagesHost: Boolean,
    ): Navigable

    /**
     * The message and action as serialized in a push or a launch intent; null when they can't be read.
     */
    suspend operator fun invoke(
        messageId: String,
        action: String,
        keepInMessagesHost: Boolean,
    ): Navigable?
}
