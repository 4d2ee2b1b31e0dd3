/*
 * Lets search code use the itinerary domain's cabin class from its own package.
 */
package com.draviria.android.feature.search.travelparams.api

typealias CabinClass = com.draviria.android.feature.travelitinerary.domain.CabinClass
