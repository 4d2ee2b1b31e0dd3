/*
 * Log event recording how many compass points were redeemed; the amount may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingCompassPointsRedeemed(
    val compassPointsAmount: Int?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
