/*
 * Data class event; equality and toString take in bookingId together with index.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class ManageMyBookingPassengerManageBaggagePressed(val bookingId: Int, val index: Int) : BaseLogEvent()
