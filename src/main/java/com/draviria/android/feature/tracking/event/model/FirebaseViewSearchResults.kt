/*
 * Carries search-results view data as a logging event. Firebase gets a fixed event name, while
 * other senders fall back to the base class name. For every sender, the property keys returned by
 * the base class are renamed to snake_case where listed.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

data class FirebaseViewSearchResults(
    val origin: String?,
    val destination: String?,
    val startDate: String?,
    val endDate: String?,
    val searchTerm: String? = null
) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when(senderType) {
        SenderType.FIREBASE -> "view_search_results"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType) =
        super.getProperties(senderType).mapKeys {
            // For example, "endDate" becomes "end_date", and "origin" maps to itself; any key not
            // listed passes through unchanged.
            when(it.key) {
                "origin" -> "origin"
                "destination" -> "destination"
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                "searchTerm" -> "search_term"
                else -> it.key
            }
        }
}
