/*
 * Keeps one search session id in memory; get returns an empty string until set is called, and
 * clear resets it.
 */
package com.draviria.android.search.tracking

import java.util.UUID

class SearchSessionIdStore : ISearchSessionIdStore {

    private val searchSessionId = SearchSessionID()

    override fun set(value: String?) {
        searchSessionId.set(value)
    }

    override fun clear() {
        searchSessionId.clear()
    }

    override fun get() = searchSessionId.get()

    private class SearchSessionID {
        private var value = ""

        fun set(sessionId: String?) {
            // Write-once: later sets are ignored until clear empties the value.
            if (value.isEmpty()) {
                value = getNewValue(sessionId)
            }
        }

        fun get(): String {
            return value
        }

        fun clear() {
            value = ""
        }

        private fun getNewValue(sessionId: String?): String {
            // Null or empty input gets a random UUID, so set always leaves a non-empty id.
            if (sessionId == null || sessionId.isEmpty()) {
                return UUID.randomUUID().toString()
            }
            return sessionId
        }
    }
}
