/*
 * Log event for pressing insurance submit, with raw and formatted price.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceSubmitButtonPressed(val bookingId: Int, val price: Double, val formattedPrice: String) : BaseLogEvent()
