/*
 * Builds a complete Request from TravelParams, a partner id and a server token, all three required
 * and non-null.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.mobile.retrograph.model.Request

interface ISearchRequestFactory {
    fun create(
        travelParams: TravelParams,
        partnerId: String,
        serverToken: String,
    ): Request
}
