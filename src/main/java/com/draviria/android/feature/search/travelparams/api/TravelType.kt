/*
 * Lets search code use the itinerary domain's trip type from its own package.
 */
package com.draviria.android.feature.search.travelparams.api

typealias TravelType = com.draviria.android.feature.travelitinerary.domain.TravelType
