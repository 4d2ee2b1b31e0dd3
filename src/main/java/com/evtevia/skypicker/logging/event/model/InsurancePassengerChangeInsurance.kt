/*
 * Log event recording a passenger's new insurance type, by booking id and passenger index.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking

class InsurancePassengerChangeInsurance(val bookingId: Int, val index: Int, val type: Booking.InsuranceType) : BaseLogEvent()
