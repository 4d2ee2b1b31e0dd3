/*
 * Copies a search session id from a one-field CommonProperties bundle into a public field for
 * subclasses of BaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.base

import com.squareup.moshi.JsonClass

open class SearchBaseLogEvent(commonProperties: CommonProperties) : BaseLogEvent() {

    @JvmField val searchSessionId: String = commonProperties.searchSessionId

    @JsonClass(generateAdapter = true)
    data class CommonProperties(
            val searchSessionId: String
    )
}
