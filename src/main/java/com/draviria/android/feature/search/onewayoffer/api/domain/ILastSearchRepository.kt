/*
 * Accepts travel parameters to record as the latest search.
 */
package com.draviria.android.feature.search.onewayoffer.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams

interface ILastSearchRepository {

    fun set(travelParams: TravelParams)
}
