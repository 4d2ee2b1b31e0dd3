/*
 * Groups the ticket logging enums under one holder class; each enum logs its value string instead
 * of the constant name.
 */
package com.draviria.android.feature.tracking.event.model.enums

class Tickets {

    /**
     * Why a ticket could not be shown; values are lowercase words with spaces.
     */
    enum class Reason(override val value: String) : LoggingEnum {
        NETWORK_ERROR("network error"),
        NOT_YET_AVAILABLE("not yet available"),
    }

    /**
     * Values are lowercase "ok" and "error", unlike ManageMyBooking.Status's "Success" and "Failed".
     */
    enum class Status(override val value: String) : LoggingEnum {
        OK("ok"),
        ERROR("error"),
    }

    /**
     * Buttons on a ticket screen; APAXI is logged as the full phrase.
     */
    enum class TicketButtonType(override val value: String) : LoggingEnum {
        ADD_PASSENGER_INFO("Add Passenger Info"),
        APAXI("Add Additional Passenger Information"),
        REQUEST_REFUND("Request Refund"),
        SHOW_CHECK_IN_INFO("Show check-in info"),
        SHOW_E_TICKET("Show e-ticket"),
    }

    /**
     * Ticket kinds logged in camelCase, e.g. BOARDING_TICKET as boardingPass and PK_PASS as
     * pkPass.
     */
    enum class TicketType(override val value: String) : LoggingEnum {
        E_TICKET("eticket"),
        TRANSFER_TICKET("transfer"),
        BOARDING_TICKET("boardingPass"),
        INVOICE_TICKET("invoice"),
        RUSSIAN_INVOICE_TICKET("invoiceRussian"),
        PK_PASS("pkPass"),
        NATIVE_E_TICKET("nativeEticket"),
    }
}
