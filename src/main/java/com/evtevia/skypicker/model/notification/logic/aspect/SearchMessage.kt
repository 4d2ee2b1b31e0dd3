/*
 * Exposes the search_json list of BeSearchForm objects from a notification message's data, read on
 * each access.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.draviria.android.search.watchdog.network.BeSearchForm
import com.evtevia.skypicker.model.notification.network.Message

class SearchMessage(message: Message) {
    private val data = message.data
    val searchForms: List<BeSearchForm>
        get() = data.search_json
}
