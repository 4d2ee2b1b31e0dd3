/*
 * Log event marking a confirmed insurance refund for one booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceRefundConfirmed(val bookingId: Int) : BaseLogEvent()
