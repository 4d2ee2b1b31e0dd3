/*
 * Marks that seating was displayed; it carries no fields of its own.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class BookingSeatingDisplayed : BaseLogEvent()
