/*
 * Declares the BeSearchForm list that PriceAlertMessage reads from search_json.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.draviria.android.search.watchdog.network.BeSearchForm

interface IPriceAlertMessage {
    val searchForms: List<BeSearchForm>
}
