/*
 * Event record holding a single required Status; unlike the booking events it takes no
 * commonProperties and extends BaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.Status

class BookingAncillaryLoaded(
    val status: Status
) : BaseLogEvent()
