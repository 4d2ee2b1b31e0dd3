/*
 * Logging event marking that insurance was left for a booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceLeft(val bookingId: Int) : BaseLogEvent()
