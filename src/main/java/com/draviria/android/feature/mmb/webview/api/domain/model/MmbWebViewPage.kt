/*
 * Serializable page to open: a URL plus name/value cookie pairs, which stay empty unless given.
 */
package com.draviria.android.feature.mmb.webview.api.domain.model

import com.draviria.android.shared.utils.PersistentData
import kotlinx.serialization.Serializable

@Serializable
public data class MmbWebViewPage(
    public val url: String,
    public val cookies: List<Pair<String, String>> = emptyList(),
) : PersistentData {
    public constructor(url: String, bookingId: Int?, simpleToken: String?) : this(
        url = url,
        cookies = if (bookingId != null && !simpleToken.isNullOrEmpty()) {
            listOf(
                "simpleToken" to """{"type":"token","bid":$bookingId,"token":"$simpleToken"}""",
            )
        } else {
            emptyList()
        },
    )
}
