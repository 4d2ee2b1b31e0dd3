package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The user came back from the booking to the search (to the itinerary detail, or with
 * skipToSearchResults straight to the results).
 */
class FirebaseReturnFromBookingToSearch(
    val skipToSearchResults: Boolean,
) : BaseLogEvent()
