/*
 * Serializable pairing of a URL pattern string with one of two actions, usable through both
 * kotlinx and Java serialization.
 */
package com.draviria.android.feature.mmb.webview.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MonitoredUrlPattern(
    val pattern: String,
    val action: Action,
) : java.io.Serializable {
    enum class Action {
        CloseImmediately,
        Monitor,
    }
}
