/*
 * Logs a travel packages load event with a single availability flag.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class TravelPackagesLoaded(
    val available: Boolean
) : BaseLogEvent()
