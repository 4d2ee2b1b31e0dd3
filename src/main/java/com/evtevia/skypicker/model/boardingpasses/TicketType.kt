/*
 * Lists the kinds of ticket document, each holding the id of a string resource in a private
 * property.
 */
package com.evtevia.skypicker.model.boardingpasses

import com.skypicker.main.R

enum class TicketType(private val logStringId: Int) {
    E_TICKET(R.string.value_eticket),
    TRANSFER_TICKET(R.string.value_transfer),
    BOARDING_TICKET(R.string.value_boarding_pass),
    INVOICE_TICKET(R.string.value_invoice),
    RUSSIAN_INVOICE_TICKET(R.string.value_invoice_russian),
    PK_PASS(R.string.value_pk_pass),
    NATIVE_E_TICKET(R.string.value_native_eticket)
}
