/*
 * Exposes the affiliate, UTM and mkt fields from a notification message's data. Each getter passes
 * the raw nullable value through without a fallback, so an absent field reads as null and callers
 * must handle it.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class MarketingMessage(message: Message) {
    private val data = message.data
    /**
     * affil_id maps to affiliateId, and each remaining getter maps one utm_ or mkt_ key to its
     * camelCase name.
     */
    val affiliateId: String?
        get() = data.affil_id
    val utmSource: String?
        get() = data.utm_source
    val utmMedium: String?
        get() = data.utm_medium
    val utmCampaign: String?
        get() = data.utm_campaign
    val utmContent: String?
        get() = data.utm_content
    val utmTerm: String?
        get() = data.utm_term
    val mktRoute: String?
        get() = data.mkt_route
    val mktOrigin: String?
        get() = data.mkt_origin
    val mktAgency: String?
        get() = data.mkt_agency
    val mktPostback: String?
        get() = data.mkt_postback
    val mktForm: String?
        get() = data.mkt_form
}
