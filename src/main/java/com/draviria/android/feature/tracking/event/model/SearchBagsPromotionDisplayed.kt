package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

/**
 * The add-bags banner was shown in the results.
 */
class SearchBagsPromotionDisplayed(
    val tripType: TripType,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
