/*
 * Holds the search session state that the search event factory and tracker read: a session id and
 * tier marketing. set() overwrites both together and clear() resets both together. A null request
 * id is kept as an empty id, and a null tier flag leaves tierMarketing null rather than 0.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase

class SearchCommonPropertiesStore(
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase
) : ISearchCommonPropertiesStore {

    override var tierMarketing: Int? = null

    override val approximateTierMarketing: Int
        get() {
            // Recomputed on every read from the resolved locale with an exact match, so "pl" gives
            // 1 and any locale outside the five listed gives 0; clear() does not affect it.
            return if (T1_LOCALES.contains(resolveUmbrellaLocaleUseCase())) 1 else 0
        }

    private val sessionId: SearchSessionID = SearchSessionID()

    override val searchSessionId: String
        get() = sessionId.get()

    override fun set(requestId: String?, hasTier1MarketItineraries: Boolean?) {
        sessionId.set(requestId.orEmpty())
        tierMarketing = hasTier1MarketItineraries?.let { if (it) 1 else 0 }
    }

    override fun clear() {
        sessionId.clear()
        tierMarketing = null
    }

    private class SearchSessionID {

        private var value: String = ""

        fun get(): String = value

        fun set(value: String) {
            this.value = value
        }

        fun clear() {
            value = ""
        }

        companion object
    }

    private companion object {
        private val T1_LOCALES = listOf("cz", "hu", "pl", "sk", "ro")
    }
}
