/*
 * Log event for a help option chosen under flight services.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingFlightServicesHelpOptionChosen(val option: String, val bookingId: Int) : BaseLogEvent()
