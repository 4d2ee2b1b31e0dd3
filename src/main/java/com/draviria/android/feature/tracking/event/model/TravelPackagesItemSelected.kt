/*
 * Logs the rating, star count and price of a selected travel package.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class TravelPackagesItemSelected(
    val rating: Double,
    val stars: Int,
    val price: Double
) : BaseLogEvent()
