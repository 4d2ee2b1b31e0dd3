package com.draviria.android.feature.tracking.event.base

/**
 * Search events carry the search session id and the marketing tiers of the search.
 */
open class SearchBaseLogEvent(commonProperties: CommonProperties) : BaseLogEvent() {

    val searchSessionId: String = commonProperties.searchSessionID

    val approximateTierMarketing: Int = commonProperties.approximateTierMarketing

    val tierMarketing: Int? = commonProperties.tierMarketing

    data class CommonProperties(
        val searchSessionID: String,
        val approximateTierMarketing: Int,
        val tierMarketing: Int?,
    )
}
