/*
 * Callbacks a TicketHandler sends as its ticket state changes. Every method has an empty default,
 * so implementers override only the events they need.
 */
package com.evtevia.skypicker.utils

import com.evtevia.skypicker.model.boardingpasses.TicketType

interface TicketHandlerListener {
    fun onTicketDownloadAvailable(ticketType: TicketType) {}
    fun onTicketDownloadUnavailable(ticketType: TicketType) {}
    fun onTicketDownloadStarted(ticketType: TicketType) {}
    fun onTicketDownloadFinished(ticketType: TicketType) {}
    fun onTicketDownloadFailed(ticketType: TicketType) {}
}
