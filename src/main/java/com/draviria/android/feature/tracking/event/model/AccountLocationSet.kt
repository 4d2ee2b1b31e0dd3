package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The user set the home locations.
 */
class AccountLocationSet(
    val source: Source,
    val locations: List<String>,
    val nearestPlaceId: String,
    val countryId: String,
) : BaseLogEvent()
