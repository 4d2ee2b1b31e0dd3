/*
 * Builds analytics event objects for message interactions: push delivery, push clicks, app opens
 * from a push action, and inbox section, message and detail subpage interactions. Most inbox
 * interactions have two builders, one producing a messageshistory event and one producing a
 * MessagesHistory tracking model, each with its own InboxPage-to-section mapping. Push builders
 * take attribution data either from the action URL's query parameters or from the ExponeaMessage's
 * own urlParams and attributes. The only state is the TargetParametersFactory, which turns a
 * deeplink into target, screen and category fields.
 */
package com.draviria.android.feature.messages.impl.domain.tracking

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.api.domain.toAffilParameters
import com.draviria.android.feature.attribution.api.domain.toMarketingParameters
import com.draviria.android.feature.attribution.api.domain.tracking.toAttributionProperties
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.api.domain.model.toInboxPage
import com.draviria.android.feature.tracking.event.base.TargetParametersFactory
import com.draviria.android.feature.tracking.event.model.AppOpenedFromPushNotification
import com.draviria.android.feature.tracking.event.model.ClickedPush
import com.draviria.android.feature.tracking.event.model.DeliveredPush
import com.draviria.android.feature.tracking.event.model.MessagesHistoryMessageClick
import com.draviria.android.feature.tracking.event.model.MessagesHistoryMessageSubpageContentCtaButtonClick
import com.draviria.android.feature.tracking.event.model.MessagesHistoryMessageSubpageContentLinkClick
import com.draviria.android.feature.tracking.event.model.MessagesHistoryMessageSubpageOpen
import com.draviria.android.feature.tracking.event.model.MessagesHistorySectionOpen
import com.draviria.android.feature.tracking.event.model.enums.InboxSection
import com.draviria.android.feature.tracking.event.model.enums.NotificationActionType
import com.draviria.mobile.events.account.messageshistory.ClickTarget
import com.draviria.mobile.events.account.messageshistory.MessageClickedEvent
import com.draviria.mobile.events.account.messageshistory.Section
import com.draviria.mobile.events.account.messageshistory.SectionOpenedEvent
import com.draviria.mobile.events.account.messageshistory.SubpageContentCtaButtonClickedEvent
import com.draviria.mobile.events.account.messageshistory.SubpageContentLinkClickedEvent
import com.draviria.mobile.events.account.messageshistory.SubpageOpenedEvent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class MessagesEventFactory(
    private val targetParametersFactory: TargetParametersFactory,
) {

    /**
     * If the action URL is missing or does not parse, empty AffilParameters and
     * MarketingParameters are used, so attribution properties are still produced. Target fields
     * come from the deeplink carried inside the affiliate parameters, not from the action URL
     * itself. Entity and booking id are filled only for a TramMessage and are null for other
     * message types.
     */
    fun createAppOpenedFromPushNotification(message: Message, action: Message.Action): AppOpenedFromPushNotification {
        val url = action.url.toHttpUrlOrNull()
        val affilParameters = url?.toAffilParameters() ?: AffilParameters()
        val marketingParameters = url?.toMarketingParameters() ?: MarketingParameters()
        val contextualData = affilParameters to marketingParameters
        val deeplink = affilParameters.deeplink
        // With no deeplink, all three target fields stay null; a deeplink that does not parse
        // still calls create, passing it a null URL.
        val targetParameters = deeplink?.let { targetParametersFactory.create(it.toHttpUrlOrNull()) }
        return AppOpenedFromPushNotification(
            attributionProperties = contextualData.toAttributionProperties(),
            deeplink = deeplink,
            contextualTarget = targetParameters?.target,
            contextualMmbScreen = targetParameters?.mmbScreen,
            contextualCategory = targetParameters?.category,
            contextualEntity = (message as? TramMessage)?.type,
            contextualBookingId = (message as? TramMessage)?.bookingId?.toString(),
        )
    }

    /**
     * Passes the message's urlParams and attributes through unchanged, with no URL parsing.
     */
    fun createDeliveredPush(
        message: ExponeaMessage,
    ): DeliveredPush = DeliveredPush(
        attributionProperties = message.urlParams,
        customProperties = message.attributes,
    )

    fun createClickedPush(
        message: ExponeaMessage,
        action: Message.Action,
    ): ClickedPush {
        // The action is matched by equality, first against the primary action and then against the
        // secondary actions, so the primary action wins if it also appears among the secondaries.
        // An action that belongs to neither throws IllegalStateException, so callers must pass an
        // action taken from this same message.
        val exponeaType = when (action) {
            message.primaryAction -> NotificationActionType.NOTIFICATION
            in message.secondaryActions -> NotificationActionType.BUTTON
            else -> error("The action is not part of this message.")
        }
        return ClickedPush(
            attributionProperties = message.urlParams,
            customProperties = message.attributes,
            actionType = exponeaType.value,
            actionButtonTitle = action.title,
            actionDeeplink = action.url,
        )
    }

    fun createSectionOpenedEvent(page: InboxPage) = SectionOpenedEvent(page.toSection())

    /**
     * The section is derived from the message category via toInboxPage. The target is set only for
     * deeplink actions whose type string is one of the four known values; any other action type or
     * string gives null.
     */
    fun createMessageClickedEvent(message: TramMessage, action: Message.Action) = MessageClickedEvent(
        section = message.category.toInboxPage().toSection(),
        bookingId = message.bookingId,
        messageType = message.type,
        target = (action.type as? Message.Action.Type.Deeplink)?.type?.toClickTarget(),
    )

    /**
     * The section is always Notifications here whatever the message category, while
     * createMessagesHistoryMessageSubpageOpen derives it from the category. hasCtaButton is true
     * when any detail component is a Button.
     */
    fun createSubpageOpenedEvent(
        message: TramMessage,
        source: String?,
    ) = SubpageOpenedEvent(
        section = Section.Notifications,
        bookingId = message.bookingId,
        hasCtaButton = message.getDetail().components.any { it is DetailedMessage.Detail.Component.Button },
        messageType = message.type,
        source = source?.toSource(),
        trafficType = if (source == null) {
            // Any non-null source counts as Redirect, even one that toSource cannot map. For
            // example, source "sms" gives source null with trafficType Redirect.
            SubpageOpenedEvent.TrafficType.Organic
        } else {
            SubpageOpenedEvent.TrafficType.Redirect
        }
    )

    fun createSubpageContentLinkClickedEvent(
        message: TramMessage,
        action: Message.Action,
    ) = SubpageContentLinkClickedEvent(
        section = Section.Notifications,
        bookingId = message.bookingId,
        messageType = message.type,
        target = (action.type as? Message.Action.Type.Deeplink)?.type?.toClickTarget(),
    )

    fun createSubpageContentCtaButtonClickedEvent(
        message: TramMessage,
        action: Message.Action,
    ) = SubpageContentCtaButtonClickedEvent(
        section = Section.Notifications,
        bookingId = message.bookingId,
        messageType = message.type,
        target = (action.type as? Message.Action.Type.Deeplink)?.type?.toClickTarget(),
    )

    /**
     * This when has no else branch, so a new InboxPage value must be mapped here and also in
     * toInboxSection. Conversations is reported as Support.
     */
    private fun InboxPage.toSection() = when (this) {
        InboxPage.Notifications -> Section.Notifications
        InboxPage.Conversations -> Section.Support
        InboxPage.Offers -> Section.Offers
    }

    /**
     * Matching is exact and case-sensitive; unknown strings, including the empty string, give a
     * null target.
     */
    private fun String.toClickTarget() = when (this) {
        "subpage" -> ClickTarget.Subpage
        "search" -> ClickTarget.Search
        "custom" -> ClickTarget.Custom
        "my_trip" -> ClickTarget.MyTrip
        else -> null
    }

    /**
     * Only these two exact spellings map; "PushNotification" or "push_notification" give null.
     */
    private fun String.toSource() = when (this) {
        "email" -> SubpageOpenedEvent.Source.Email
        "pushNotification" -> SubpageOpenedEvent.Source.PushNotification
        else -> null
    }

    fun createMessagesHistorySectionOpen(page: InboxPage) = MessagesHistorySectionOpen(
        section = page.toInboxSection(),
    )

    /**
     * Unlike the messageshistory builders, the raw deeplink type string is sent instead of a
     * ClickTarget, so unknown values are kept. "my_trip" stays "my_trip", while an empty string
     * becomes null.
     */
    fun createMessagesHistoryMessageClick(message: TramMessage, action: Message.Action) = MessagesHistoryMessageClick(
        section = message.category.toInboxPage().toInboxSection(),
        entity = message.type,
        target = (action.type as? Message.Action.Type.Deeplink)?.type?.takeIf(String::isNotEmpty),
        reservationId = message.bookingId,
    )

    /**
     * Source is passed raw, so values that toSource would drop are still recorded here. The
     * section follows the message category rather than being fixed to Notifications.
     */
    fun createMessagesHistoryMessageSubpageOpen(
        message: TramMessage,
        source: String?,
    ) = MessagesHistoryMessageSubpageOpen(
        section = message.category.toInboxPage().toInboxSection(),
        entity = message.type,
        buttonShown = message.getDetail().components.any { it is DetailedMessage.Detail.Component.Button },
        trafficType = if (source == null) {
            MessagesHistoryMessageSubpageOpen.TrafficType.ORGANIC
        } else {
            MessagesHistoryMessageSubpageOpen.TrafficType.REDIRECT
        },
        source = source,
        reservationId = message.bookingId,
    )

    /**
     * No action is taken, so this event carries no target, unlike
     * createSubpageContentLinkClickedEvent.
     */
    fun createMessagesHistoryMessageSubpageContentLinkClick(message: TramMessage) = MessagesHistoryMessageSubpageContentLinkClick(
        section = message.category.toInboxPage().toInboxSection(),
        entity = message.type,
        reservationId = message.bookingId,
    )

    fun createMessagesHistoryMessageSubpageContentCtaButtonClick(message: TramMessage) = MessagesHistoryMessageSubpageContentCtaButtonClick(
        section = message.category.toInboxPage().toInboxSection(),
        entity = message.type,
        reservationId = message.bookingId,
    )

    /**
     * Same page-to-section mapping as toSection, but into the tracking model's InboxSection enum;
     * keep the two in step.
     */
    private fun InboxPage.toInboxSection() = when (this) {
        InboxPage.Notifications -> InboxSection.NOTIFICATIONS
        InboxPage.Conversations -> InboxSection.SUPPORT
        InboxPage.Offers -> InboxSection.OFFERS
    }
}
