/*
 * Lists navigation sources for the email-saved event. ResultList serializes as "result list".
 */
package com.draviria.mobile.events.search.npsfeedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NavigationSource {

    @SerialName("result list")
    ResultList
}
