/*
 * Log event for shown insurance refund information on one booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceRefundInfoShown(val bookingId: Int) : BaseLogEvent()
