/*
 * Logging event marking that insurance changes were confirmed for a booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceMakeChangesConfirmed(val bookingId: Int) : BaseLogEvent()
