package com.draviria.android.feature.search.tracking.api

interface ISearchCommonPropertiesStore {

    /**
     * Null until a value is assigned; clear() sets it back to null.
     */
    val tierMarketing: Int?
    val searchSessionId: String
    /**
     * Non-null, unlike tierMarketing, so it can always be reported.
     */
    val approximateTierMarketing: Int

    /**
     * Kept from each successful results load: the request id becomes the search session id and
     * tier marketing follows whether the results hold tier-1 market itineraries.
     */
    fun set(requestId: String?, hasTier1MarketItineraries: Boolean?)

    fun clear()
}
