/*
 * Contract that returns normalized TravelParams, with a suspending variant for deeplink input.
 */
package com.draviria.android.feature.search.travelparams.api

interface ITravelParamsNormalizer {
    fun normalize(travelParams: TravelParams): TravelParams

    suspend fun normalizeFromDeeplink(travelParams: TravelParams): TravelParams
}
