/*
 * Log event with one boolean field; as a data class it compares by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingPassengerDetailsProvided(
    val bff: Boolean
) : BaseLogEvent()
