/*
 * Log event recording which changes-or-cancellation option, from a fixed enum, was chosen for a
 * booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ChangesAndCancellationOption

class ManageMyBookingChangesAndCancellationOptionChosen(val option: ChangesAndCancellationOption,
                                                        val bookingId: Int) : BaseLogEvent()
