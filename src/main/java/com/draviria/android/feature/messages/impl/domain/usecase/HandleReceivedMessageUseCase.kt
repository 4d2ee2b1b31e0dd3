package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.api.navigation.IMessageSerializer
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.api.domain.Notification
import com.draviria.android.feature.notification.api.domain.usecase.IShowNotificationUseCase
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.shared.base.locale.ILocaleProvider

/**
 * A message that came by push: kept in the inbox (when it has an id to keep it under), tracked as delivered
 * when it is a marketing one, and shown as a notification whose tap opens the app on the message's primary action.
 */
internal class HandleReceivedMessageUseCase(
    private val messagesRepository: MessagesRepository,
    private val localeProvider: ILocaleProvider,
    private val showNotificationUseCase: IShowNotificationUseCase,
    private val splashNavContracts: ISplashNavContracts,
    private val messageSerializer: IMessageSerializer,
    private val eventTracker: MessagesEventTracker,
) {

    suspend operator fun invoke(message: Message) {
        if (message !is TramMessage || message.hasBaseId) {
            messagesRepository.upsertMessages(listOf(message))
        }
        if (message is ExponeaMessage) eventTracker.onDeliveredPush(message)

        val texts = message.getTexts(localeProvider.languageCode)
        showNotificationUseCase(
            Notification(
                id = message.id,
                channel = message.toChannel(),
                title = texts.title,
                text = texts.message,
                contentIntent = splashNavContracts.createSplash(
                    message = messageSerializer.encodeMessage(message),
                    action = messageSerializer.encodeAction(message.primaryAction),
                ),
                postedAt = message.createdAt,
            )
        )
    }

    companion object {

        /**
         * Offers go to the offers channel; Tram messages by their category.
         */
        fun Message.toChannel(): Channel = when (this) {
            is ExponeaMessage -> Channel.OFFERS
            is TramMessage -> when (category) {
                TramMessage.Category.AccountUpdate -> Channel.ACCOUNT_INFORMATION
                TramMessage.Category.BookingUpdate -> Channel.BOOKING_INFORMATION
                TramMessage.Category.MarketingCampaign -> Channel.OFFERS
            }
        }
    }
}
