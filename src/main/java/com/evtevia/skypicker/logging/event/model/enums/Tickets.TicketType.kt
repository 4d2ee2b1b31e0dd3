package com.evtevia.skypicker.logging.event.model.enums

/**
 * Logged keys differ from the constant names, e.g. BOARDING_TICKET logs "boardingPass".
 */
enum class `Tickets$TicketType`(override val value: String) : LoggingEnum {
    E_TICKET("eticket"),
    TRANSFER_TICKET("transfer"),
    BOARDING_TICKET("boardingPass"),
    INVOICE_TICKET("invoice"),
    RUSSIAN_INVOICE_TICKET("invoiceRussian"),
    PK_PASS("pkPass"),
    NATIVE_E_TICKET("nativeEticket"),
}
