/*
 * Builds a booking's Invoices. The main invoice and the Russian invoice are each picked by type
 * from the booking's invoice list. One extra invoice is added per additional booking that carries
 * an invoice. Every id starts with the parent booking id and adds a suffix for its kind, and extra
 * ids also add the additional booking's id. Extra invoices also get a category parsed from the
 * additional booking's category string.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Invoice
import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.Invoices
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

internal class InvoicesMapper {

    fun from(source: IBooking): Invoices = Invoices(
        bookingInvoice = source.mapBookingInvoice(),
        russianInvoice = source.mapRussianInvoice(),
        extraInvoices = source.mapExtraInvoices()
    )

    private fun IBooking.mapBookingInvoice(): Invoice.Booking? {
        // The type is compared ignoring case. Only the first match is used, and a null type never
        // matches. With no match the booking has no main invoice.
        val invoice = invoicesList.orEmpty().filterNotNull().firstOrNull { invoice ->
            invoice.type.equals("invoice", ignoreCase = true)
        } ?: return null

        // The invoice is still created when its info or url is missing; only the url is then null.
        return this.createBookingInvoice(url = invoice.info?.url)
    }

    private fun IBooking.mapRussianInvoice(): Invoice.Russian? {
        // Same selection as the main invoice, but on the "russian_invoice" type, so both can be
        // present at once.
        val invoice = invoicesList.orEmpty().filterNotNull().firstOrNull { invoice ->
            invoice.type.equals("russian_invoice", ignoreCase = true)
        } ?: return null

        return this.createRussianInvoice(url = invoice.info?.url)
    }

    private fun IBooking.mapExtraInvoices(): List<Invoice.Extra> {
        // Additional bookings without an invoice are skipped, and the remaining ones keep their
        // list order.
        return this.additionalBookingList.orEmpty().filterNotNull().mapNotNull { additionalBooking ->
            additionalBooking.invoice?.let { invoice ->
                this.createExtraInvoice(
                    url = invoice.info?.url,
                    to = additionalBooking.abid.toString(),
                    responseCategory = additionalBooking.categoryForBookingDetail
                )
            }
        }
    }

    private fun IBooking.createBookingInvoice(url: String?): Invoice.Booking {
        return Invoice.Booking(
            id = generateBookingInvoiceId(parentBookingId = id),
            url = url
        )
    }

    private fun IBooking.createRussianInvoice(url: String?): Invoice.Russian {
        return Invoice.Russian(
            id = generateRussianInvoiceId(parentBookingId = id),
            url = url
        )
    }

    private fun IBooking.createExtraInvoice(
        url: String?,
        responseCategory: String?,
        to: String
    ): Invoice.Extra {
        return Invoice.Extra(
            id = generateExtraInvoiceId(parentBookingId = id, extraId = to),
            url = url,
            category = responseCategory.createInvoiceCategory()
        )
    }

    /**
     * For example, parent booking id 42 gives "42_booking".
     */
    private fun generateBookingInvoiceId(parentBookingId: Int): String {
        return "${parentBookingId}_booking"
    }

    private fun generateRussianInvoiceId(parentBookingId: Int): String {
        return "${parentBookingId}_russian"
    }

    /**
     * For example, parent 42 with extraId "7" gives "42_extra_7", and a null extraId gives
     * "42_extra". The caller here always passes a non-null value, so its ids carry the suffix.
     */
    private fun generateExtraInvoiceId(parentBookingId: Int, extraId: String?): String {
        return buildString {
            append(parentBookingId)
            append("_extra")
            append(if (extraId == null) "" else "_$extraId")
        }
    }

    /**
     * The match is exact and case-sensitive. A null or unlisted string gives Unknown. Prefixed
     * forms such as "extras.bags" and bare forms such as "bags" map to separate categories.
     */
    private fun String?.createInvoiceCategory(): Invoice.Extra.Category {
        return when (this) {
            "extras.bags" -> Invoice.Extra.Category.ExtrasBags
            "bags" -> Invoice.Extra.Category.Bags

            "extras.change_flight" -> Invoice.Extra.Category.ExtrasChangeFLight
            "flights" -> Invoice.Extra.Category.Flights

            "extras.other" -> Invoice.Extra.Category.ExtrasOther
            "service.other" -> Invoice.Extra.Category.ServiceOther

            "extras.passenger_details_change" -> Invoice.Extra.Category.ExtrasPassengerDetailsChange
            "passenger_details_change" -> Invoice.Extra.Category.PassengerDetailsChange

            "booking.restore" -> Invoice.Extra.Category.BookingRestore
            "price_change" -> Invoice.Extra.Category.PriceChange

            "update_insurances" -> Invoice.Extra.Category.UpdateInsurances
            "assisted_refund" -> Invoice.Extra.Category.AssistedRefund

            "service.infant" -> Invoice.Extra.Category.ServiceInfant
            "service.meals_on_board" -> Invoice.Extra.Category.ServiceMealsOnBoard
            "service.musical_equipment" -> Invoice.Extra.Category.ServiceMusicalEquipment
            "service.travelling_with_pets" -> Invoice.Extra.Category.ServicePets
            "service.priority_boarding" -> Invoice.Extra.Category.ServicePriorityBoarding
            "service.allocated_seating" -> Invoice.Extra.Category.ServiceSeating
            "special_assistance" -> Invoice.Extra.Category.SpecialAssistance
            "service.special_assistance" -> Invoice.Extra.Category.ServiceSpecialAssistance
            "service.sports_equipment" -> Invoice.Extra.Category.ServiceSportsEquipment

            "service.baggage" -> Invoice.Extra.Category.ServiceBaggage

            else -> Invoice.Extra.Category.Unknown
        }
    }
}
