package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

/**
 * The results list was shown: Firebase's view_search_results with its snake_case keys.
 */
data class FirebaseViewSearchResults(
    val origin: String?,
    val destination: String?,
    val startDate: String?,
    val endDate: String?,
    val searchTerm: String? = null
) : BaseLogEvent() {

    override fun getCustomName(senderType: SenderType) = when (senderType) {
        SenderType.FIREBASE -> "view_search_results"
        else -> super.getCustomName(senderType)
    }

    override fun getProperties(senderType: SenderType): Map<String, Any?> =
        super.getProperties(senderType).mapKeys {
            when (it.key) {
                "startDate" -> "start_date"
                "endDate" -> "end_date"
                "searchTerm" -> "search_term"
                else -> it.key
            }
        }
}
