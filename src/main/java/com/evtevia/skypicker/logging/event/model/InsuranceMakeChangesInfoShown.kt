/*
 * Logging event marking that the insurance change info was shown for a booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class InsuranceMakeChangesInfoShown(val bookingId: Int) : BaseLogEvent()
