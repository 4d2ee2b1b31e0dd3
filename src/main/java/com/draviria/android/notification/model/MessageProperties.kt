package com.draviria.android.notification.model

import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.extension.removeHtml
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.logic.aspect.IBookingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IDocumentMessage

val Message.icon: Int
    get() = MessageProperties.get(type).iconDrawableId

fun IMessage.getFixedTitle(resources: ResourcesHelper): String {
    // A blank title falls back to the name of the type's channel.
    return if (title.isNotBlank()) title else resources.getString(MessageProperties.get(type).channel.nameResourceId)
}

fun IMessage.getVisibleTitle(resources: ResourcesHelper): String {
    return when (this) {
        is IDocumentMessage -> if (bookingId > 0) "${getFixedTitle(resources)} (#$bookingId)" else getFixedTitle(resources)
        is IBookingMessage -> if (bookingId > 0) "${getFixedTitle(resources)} (#$bookingId)" else getFixedTitle(resources)
        else -> getFixedTitle(resources)
    }
}

val IMessage.visibleMessage: String
    get() = message.removeHtml()
