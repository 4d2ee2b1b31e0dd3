/*
 * Event model for a chosen booking guarantee option, recording its price, sector content type and
 * guarantee type along with the common properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.GuaranteeSectorContentType
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.GuaranteeType

/**
 * commonProperties comes first in this constructor, unlike most sibling events, so positional
 * callers must follow this order.
 */
class BookingGuaranteeOptionChosen(
    commonProperties: CommonProperties,
    val price: Double,
    val sectorContentType: GuaranteeSectorContentType,
    val type: GuaranteeType
) : BaseBookingLogEvent(commonProperties)
