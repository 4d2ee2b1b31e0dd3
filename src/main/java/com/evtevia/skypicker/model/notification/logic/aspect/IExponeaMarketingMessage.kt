/*
 * Declares campaign and action identifiers, which ExponeaMarketingMessage supplies with empty or
 * zero fallbacks.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

interface IExponeaMarketingMessage {
    val campaignId: String
    val campaignName: String
    val actionId: Long
}
