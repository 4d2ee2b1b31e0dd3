/*
 * Callbacks for a check-in passenger row: one on click and one when its view is bound. Both
 * receive the passenger visual and the booking deep link.
 */
package com.draviria.android.managemybooking.viewmodel.checkin

import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.evtevia.skypicker.utils.TicketHandlerListener

interface CheckInPassengerListener {
    fun onPassengerClick(passenger: CheckInPassengerVisual, bookingDeepLink: String)
    fun onPassengerViewBind(ticketHandlerListener: TicketHandlerListener?, passenger: CheckInPassengerVisual,
                            bookingDeepLink: String)
}
