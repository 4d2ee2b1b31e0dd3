/*
 * Log event marking a successful insurance payment for one booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsurancePaymentSuccessful(val bookingId: Int) : BaseLogEvent()
