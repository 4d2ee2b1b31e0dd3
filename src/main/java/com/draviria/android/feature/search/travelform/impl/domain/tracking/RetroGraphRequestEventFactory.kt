/*
 * Pulls the argument text out of a request's query for tracking.
 */
package com.draviria.android.feature.search.travelform.impl.domain.tracking

import com.draviria.mobile.retrograph.model.Request

internal class RetroGraphRequestEventFactory(private val request: Request) {

    val queryJson: String
        get() {
            return getArguments(request.query)
        }

    private fun getArguments(query: String): String {
        var start = query.indexOf("(")
        val end = query.indexOf(")")
        var result = ""
        // Returns an empty string when either bracket is missing. For example, "search(a: 1)" has
        // "(" at 6 and ")" at 11, so it gives substring(7, 11) = "a: 1".
        if (start >= 0 && end >= 0) {
            start += 1
            result = query.substring(start, end)
        }
        return result
    }
}
