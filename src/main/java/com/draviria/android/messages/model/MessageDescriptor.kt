/*
 * Holds a message's serializable identity and tracking details, such as id, type, campaign,
 * deeplink and attribution parameters. Every field has a default, so callers set only what they
 * know.
 */
package com.draviria.android.messages.model

import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.evtevia.skypicker.model.notification.logic.IMessage

import java.io.Serializable

data class MessageDescriptor(
    val messageId: Int? = null,
    val messageType: IMessage.Type? = null,
    val isFromExponea: Boolean = false,
    val campaignId: String? = null,
    val campaignName: String? = null,
    val actionId: Long? = null,
    val additionalAction: AdditionalActionDescriptor? = null,
    val deeplink: String? = null,
    val affilParameters: AffilParameters? = null,
    val marketingParameters: MarketingParameters? = null,
    val isAttributed: Boolean = true
) : Serializable {

    /**
     * Implements Serializable too, because it is held as a field of the serializable outer
     * descriptor.
     */
    data class AdditionalActionDescriptor(
        val type: String,
        val name: String,
        val url: String
    ) : Serializable
}
