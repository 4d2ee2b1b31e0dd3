/*
 * Holds one pending set of travel parameters in memory; set overwrites it and getAndClear hands it
 * out once.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

import com.draviria.android.feature.search.onewayoffer.api.domain.ILastSearchRepository
import com.draviria.android.feature.search.travelparams.api.TravelParams

internal class LastSearchRepository : ILastSearchRepository {

    private var travelParams: TravelParams? = null

    /**
     * A second call with no set in between returns null.
     */
    fun getAndClear(): TravelParams? {
        val result = travelParams
        travelParams = null
        return result
    }

    override fun set(travelParams: TravelParams) {
        this.travelParams = travelParams
    }
}
