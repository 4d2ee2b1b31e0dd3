/*
 * Contract that turns an optional TravelStatus into display text.
 */
package com.draviria.android.feature.search.travelparams.api

interface ITravelStatusFormatter {
    fun getTravelStatusString(travelStatus: TravelStatus?): String
}
