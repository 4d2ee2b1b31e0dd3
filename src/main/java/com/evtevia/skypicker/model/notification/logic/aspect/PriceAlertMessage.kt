/*
 * Reads price alert fields from message data: priceAlertId from wid (0 when missing), the search
 * forms from search_json, and an unsubscribe string that is empty when absent.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.draviria.android.search.watchdog.network.BeSearchForm
import com.evtevia.skypicker.model.notification.network.Message

class PriceAlertMessage(message: Message) : IPriceAlertMessage {
    private val data = message.data
    val priceAlertId: Int
        get() = data.wid ?: 0
    override val searchForms: List<BeSearchForm>
        get() = data.search_json
    val unsubscribe: String
        get() = data.unsubscribe ?: ""
}
