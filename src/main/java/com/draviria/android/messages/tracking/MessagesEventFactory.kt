/*
 * Builds analytics event objects for message tracking, either from a MessageDescriptor or from a
 * plain success flag. Missing affiliate and marketing parameters are replaced with default
 * instances before they are paired into attribution properties, and a missing message type falls
 * back to IMessage.Type.OTHER. The affiliate deeplink is passed through as is and, for the
 * app-opened event, is also parsed with ParserComponents into target fields. The factory keeps no
 * mutable state, so its methods can be called in any order.
 */
package com.draviria.android.messages.tracking

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.deeplink.extension.toAttributionProperties
import com.draviria.android.deeplink.extension.toTargetParameters
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.messages.model.MessageDescriptor
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.AppOpenedFromPushNotification
import com.evtevia.skypicker.logging.event.model.ClickedPush
import com.evtevia.skypicker.logging.event.model.MessagesListRequest
import com.evtevia.skypicker.logging.event.model.MessagesMessageOpened
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.notification.logic.IMessage

class MessagesEventFactory(
    private val parserComponents: ParserComponents,
    private val resources: ResourcesHelper
) {

    /**
     * Attribution properties are always produced because null parameter objects are swapped for
     * defaults. The target, mmbScreen and category fields are all null when there is no deeplink,
     * since the safe call skips toTargetParameters.
     */
    fun createAppOpenedFromPushNotification(messageDescriptor: MessageDescriptor): AppOpenedFromPushNotification {

        val attributionProperties = ((messageDescriptor.affilParameters ?: AffilParameters()) to
            (messageDescriptor.marketingParameters ?: MarketingParameters()))
            .toAttributionProperties()

        val target = messageDescriptor.affilParameters?.deeplink
        val targetParameters = target?.toTargetParameters(parserComponents)
        // The event type is the pushType of the message type, so a descriptor with no type reports
        // OTHER's pushType.
        return AppOpenedFromPushNotification(
            attributionProperties = attributionProperties,
            deeplink = target,
            target = targetParameters?.target,
            mmbScreen = targetParameters?.mmbScreen,
            category = targetParameters?.category,
            type = (messageDescriptor.messageType ?: IMessage.Type.OTHER).pushType
        )
    }

    /**
     * Unlike the app-opened event, pushType here is the toString() of the message type rather than
     * its pushType property, and source is always the notification value.
     */
    fun createMessagesMessageOpened(messageDescriptor: MessageDescriptor): MessagesMessageOpened {
        val affilParameters = messageDescriptor.affilParameters ?: AffilParameters()
        val marketingParameters = messageDescriptor.marketingParameters ?: MarketingParameters()

        return MessagesMessageOpened(
            pushType = (messageDescriptor.messageType ?: IMessage.Type.OTHER).toString(),
            source = Source.NOTIFICATION.value,
            deeplink = affilParameters.deeplink,
            attributionProperties = (affilParameters to marketingParameters).toAttributionProperties()
        )
    }

    /**
     * The three action fields are all null when additionalAction is null; the campaign fields and
     * actionId are copied unchanged.
     */
    fun createClickedPush(messageDescriptor: MessageDescriptor): ClickedPush =
        ClickedPush(
            campaignId = messageDescriptor.campaignId,
            campaignName = messageDescriptor.campaignName,
            actionId = messageDescriptor.actionId,
            actionType = messageDescriptor.additionalAction?.type,
            actionName = messageDescriptor.additionalAction?.name,
            actionValue = messageDescriptor.additionalAction?.url,
        )

    /**
     * The flag picks one of two localized string resources, so the event value depends on the
     * current locale.
     */
    fun createMessageListRequest(success: Boolean): MessagesListRequest {
        return MessagesListRequest(
            value = if (success) resources.getString(R.string.value_success) else resources.getString(
                R.string.value_failed
            )
        )
    }

}
