package com.draviria.android.feature.tracking.event.base

/**
 * Search events carry the search session id.
 */
open class SearchBaseLogEvent(commonProperties: CommonProperties) : BaseLogEvent() {

    val searchSessionId: String = commonProperties.searchSessionId

    data class CommonProperties(
        val searchSessionId: String,
    )
}
