/*
 * Turns logic-layer PriceDetails into a PriceDetailVisual of preformatted strings for the price
 * summary screen. from maps every booking item and every price discount through a when over its
 * type, and each branch picks a title string resource and hands it to a few shared builders.
 * Booking-item builders produce a count like "2x", a resolved title and a price, where a zero
 * amount shows the free label instead. Discount builders produce a name and an amount prefixed
 * with a minus sign. All text comes from the injected ResourcesHelper, all money formatting from
 * ICurrencyHelper, and the factory keeps no state between calls.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary.item

import androidx.annotation.StringRes
import com.draviria.android.booking.model.logic.steps.pricesummary.PriceDetails
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Money
import com.skypicker.main.R

class PriceDetailVisualFactory(private val resources: ResourcesHelper, private val currencyHelper: ICurrencyHelper) {

    /**
     * Output lists keep the order of the input lists, with one visual per entry; empty inputs give
     * empty lists.
     */
    fun from(priceDetails: PriceDetails): PriceDetailVisual {
        val items = priceDetails.bookingItems.map {
            // The when is used as a value, so it must cover every Type constant; a new constant
            // will not compile until a branch is added here.
            when (it.type) {
                PriceDetails.BookingItem.Type.INFANT -> getInfantVisual(it)
                PriceDetails.BookingItem.Type.CHILD -> getChildVisual(it)
                PriceDetails.BookingItem.Type.ADULT -> getAdultVisual(it)
                PriceDetails.BookingItem.Type.INSURANCE_PLUS -> getInsurancePlusVisual(it)
                PriceDetails.BookingItem.Type.INSURANCE_BASIC -> getInsuranceBasicVisual(it)
                PriceDetails.BookingItem.Type.ANCILLARY_AIRHELP -> getAncillaryAirHelp(it)
                PriceDetails.BookingItem.Type.ANCILLARY_BLUE_RIBBON_BAGS -> getAncillaryBlueRibbon(it)
                PriceDetails.BookingItem.Type.SEATING -> getSeating(it)
                PriceDetails.BookingItem.Type.SERVICE_PACKAGE -> getServicePackageVisual(it)
                PriceDetails.BookingItem.Type.BAGGAGE -> getBaggageVisual(it)
            }
        }

        val payments = priceDetails.priceDiscounts.map {
            // Same exhaustive mapping for discounts, one PaymentDiscount per entry.
            when (it.type) {
                PriceDetails.PriceDiscount.Type.PROMO_CODE -> getPromoCodeVisual(it)
                PriceDetails.PriceDiscount.Type.CREDITS -> getCreditsVisual(it)
                PriceDetails.PriceDiscount.Type.COMPASS -> getCompassVisual(it)
            }
        }

        return PriceDetailVisual(items, payments)
    }

    /**
     * Passenger rows: without advancedInfo the title is the plain passenger label; with it, the
     * fare or package name is appended in parentheses, e.g. count 2 with FARE_TYPE_FLEXI gives
     * "2x" and "<infant title> (<flexi title>)".
     */
    private fun getInfantVisual(bookingItem: PriceDetails.BookingItem) = when (bookingItem.advancedInfo) {
        null -> getVisual(bookingItem, R.string.mobile_booking_steps_price_details_infant_title)
        else -> getTicketFareVisual(
            bookingItem,
            R.string.mobile_booking_steps_price_details_infant_title,
            getText(bookingItem.advancedInfo)
        )
    }

    /**
     * Same rule as infants, with the child title.
     */
    private fun getChildVisual(bookingItem: PriceDetails.BookingItem) = when (bookingItem.advancedInfo) {
        null -> getVisual(bookingItem, R.string.mobile_booking_steps_price_details_child_title)
        else -> getTicketFareVisual(
            bookingItem,
            R.string.mobile_booking_steps_price_details_child_title,
            getText(bookingItem.advancedInfo)
        )
    }

    private fun getAdultVisual(bookingItem: PriceDetails.BookingItem) = when (bookingItem.advancedInfo) {
        null -> getVisual(bookingItem, R.string.mobile_booking_steps_price_details_adult_title)
        else -> getTicketFareVisual(
            bookingItem,
            R.string.mobile_booking_steps_price_details_adult_title,
            getText(bookingItem.advancedInfo)
        )
    }

    private fun getInsurancePlusVisual(bookingItem: PriceDetails.BookingItem) =
        getVisual(bookingItem, R.string.booking_passenger_insurance_variant_skygold)

    private fun getInsuranceBasicVisual(bookingItem: PriceDetails.BookingItem) =
        getVisual(bookingItem, R.string.booking_passenger_insurance_variant_skysilver)

    private fun getAncillaryAirHelp(bookingItem: PriceDetails.BookingItem) =
        getVisual(bookingItem, R.string.mobile_booking_ancillaries_airhelp_title)

    private fun getAncillaryBlueRibbon(bookingItem: PriceDetails.BookingItem) =
        getVisual(bookingItem, R.string.mobile_booking_ancillaries_blueribbon_title)

    /**
     * Seating title is the route, formatted from the resource with airportFrom and airportTo; with
     * no seatingInfo the service-packages header title is used instead.
     */
    private fun getSeating(bookingItem: PriceDetails.BookingItem) = bookingItem.seatingInfo?.let {
        getVisual(bookingItem, resources.getString(R.string.mobile_booking_ancillaries_seating_seating_parameters_no_quantity, it.airportFrom, it.airportTo))
    } ?: getVisual(bookingItem, R.string.mobile_booking_service_packages_header_kiwi_services)

    /**
     * advancedInfo is mapped to its resource by getText and used alone as the title, not appended
     * to a passenger label.
     */
    private fun getServicePackageVisual(bookingItem: PriceDetails.BookingItem) = bookingItem.advancedInfo?.let {
        getVisual(bookingItem, getText(it))
    } ?: getVisual(bookingItem, R.string.mobile_booking_service_packages_header_kiwi_services)

    /**
     * Baggage rows show no count: the count field is an empty string, while title and price follow
     * the usual rules.
     */
    private fun getBaggageVisual(bookingItem: PriceDetails.BookingItem) = PriceDetailVisual.BookingItem(
        "",
        resources.getString(R.string.mobile_booking_traveler_baggage_label),
        getFormat(bookingItem.totalPrice)
    )

    /**
     * Builds the common row: count followed by "x", so a count of 3 shows "3x", then the resolved
     * title and the total price through getFormat.
     */
    private fun getVisual(
        bookingItem: PriceDetails.BookingItem,
        @StringRes titleRes: Int
    ) = PriceDetailVisual.BookingItem(
        bookingItem.count.toString() + "x", resources.getString(titleRes), getFormat(bookingItem.totalPrice)
    )

    /**
     * Overload for titles already resolved to text, such as the seating route or a service package
     * name.
     */
    private fun getVisual(bookingItem: PriceDetails.BookingItem, title: String) = PriceDetailVisual.BookingItem(
        bookingItem.count.toString() + "x", title, getFormat(bookingItem.totalPrice)
    )

    private fun getPromoCodeVisual(priceDiscount: PriceDetails.PriceDiscount) =
        getVisual(priceDiscount, R.string.common_promocode)

    private fun getCreditsVisual(priceDiscount: PriceDetails.PriceDiscount) =
        getVisual(priceDiscount, R.string.account_credits_balance)

    /**
     * The title resource is filled with priceDiscount.amount, while the shown value uses
     * appliedAmount, so the points text and the money deducted come from different fields.
     */
    private fun getCompassVisual(priceDiscount: PriceDetails.PriceDiscount) = PriceDetailVisual.PaymentDiscount(
        resources.getString(R.string.mobile_booking_loyalty_program_subtotal_spent_points_text, priceDiscount.amount),
        getFormattedAmount(priceDiscount)
    )

    private fun getVisual(priceDiscount: PriceDetails.PriceDiscount, @StringRes titleRes: Int) =
        PriceDetailVisual.PaymentDiscount(resources.getString(titleRes), getFormattedAmount(priceDiscount))

    /**
     * Discounts read as negatives because "- " is prefixed to the formatted appliedAmount.
     */
    private fun getFormattedAmount(priceDiscount: PriceDetails.PriceDiscount) =
        "- " + currencyHelper.formatInSelected(priceDiscount.appliedAmount)

    private fun getTicketFareVisual(
        bookingItem: PriceDetails.BookingItem,
        @StringRes titleRes: Int,
        @StringRes textRes: Int
    ): PriceDetailVisual.BookingItem {
        // Joins both resolved strings as "title (text)" with String.format, which uses the default
        // locale.
        return PriceDetailVisual.BookingItem(
            "${bookingItem.count}x",
            String.format("%s (%s)", resources.getString(titleRes), resources.getString(textRes)),
            getFormat(bookingItem.totalPrice)
        )
    }

    /**
     * Zero totals show the free label rather than a formatted zero amount; any other value is
     * formatted in the selected currency.
     */
    private fun getFormat(money: Money) = if (!money.isZero) {
        currencyHelper.formatInSelected(money)
    } else {
        resources.getString(R.string.mobile_summary_price_free)
    }

    /**
     * Exhaustive map from AdvancedInfo to the resource naming that fare type or service package;
     * used as the suffix for passenger rows and as the whole title for service packages.
     */
    private fun getText(advancedInfo: PriceDetails.BookingItem.AdvancedInfo) = when (advancedInfo) {
        PriceDetails.BookingItem.AdvancedInfo.FARE_TYPE_STANDARD -> R.string.mobile_multi_modal_booking_fare_types_select_type_standard_title
        PriceDetails.BookingItem.AdvancedInfo.FARE_TYPE_FLEXI -> R.string.mobile_multi_modal_booking_fare_types_select_type_flexi_title
        PriceDetails.BookingItem.AdvancedInfo.SERVICE_PACKAGE_PREMIUM -> R.string.mobile_multi_modal_booking_service_packages_select_type_premium_name
        PriceDetails.BookingItem.AdvancedInfo.SERVICE_PACKAGE_PLUS -> R.string.mobile_multi_modal_booking_service_packages_select_type_plus_name
    }
}
