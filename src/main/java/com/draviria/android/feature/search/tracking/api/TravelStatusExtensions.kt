/*
 * Translates a sector's date status kind into the DateType used by search events, and each status
 * maps to exactly one value.
 */
package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.mobile.events.search.DateType

fun TravelStatus.StatusType.toDateType(): DateType =
    when (this) {
        // NOT_SET and ANYTIME both report as Anytime, so events cannot tell them apart.
        TravelStatus.StatusType.NOT_SET -> DateType.Anytime
        TravelStatus.StatusType.SPECIFIC -> DateType.ExactDate
        TravelStatus.StatusType.RANGE -> DateType.DateRange
        TravelStatus.StatusType.TIME_TO_STAY -> DateType.TimeOfStay
        TravelStatus.StatusType.ANYTIME -> DateType.Anytime
    }
