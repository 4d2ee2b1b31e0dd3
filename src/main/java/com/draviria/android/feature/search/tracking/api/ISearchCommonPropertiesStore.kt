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

    fun clear()
}
