/*
 * Reads the campaign id, campaign name and action id from a notification message's data, using an
 * empty string or 0L for each absent value.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class ExponeaMarketingMessage(
    message: Message
) : IExponeaMarketingMessage {
    private val data = message.data
    override val campaignId: String
        get() = data.campaign_id ?: ""
    override val campaignName: String
        get() = data.campaign_name ?: ""
    override val actionId: Long
        get() = data.action_id ?: 0L
}
