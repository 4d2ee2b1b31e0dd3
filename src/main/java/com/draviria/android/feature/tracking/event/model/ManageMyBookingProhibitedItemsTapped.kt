/*
 * Log event keyed by one booking id; as a plain class it compares by identity.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class ManageMyBookingProhibitedItemsTapped(val bookingID: Int) : BaseLogEvent()
