/*
 * Builds the price summary for a flight booking. It collects one booking item per priced passenger
 * category, per insurance type, for a non-basic service package, per seat selection, per
 * third-party ancillary and for the baggage total, then adds the non-zero payment discounts.
 * Passenger fares come from the check-flights response, while fare type, seating, service package
 * and ancillaries are read from the engines at call time, so the summary reflects whatever is
 * selected when from() runs. Each creator returns null when nothing applies, so the item list
 * keeps only rows that exist.
 */
package com.draviria.android.booking.model.logic.steps.pricesummary

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.filterAdults
import com.draviria.android.booking.model.bookflight.filterChildren
import com.draviria.android.booking.model.bookflight.filterInfants
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.LoyaltyPaymentMethod
import com.draviria.android.search.extension.isNotEmptyOrNull
import com.draviria.android.treasury.model.logic.Money
import java.math.BigDecimal

class PriceDetailFactory(
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val paymentMethodsEngine: PaymentMethodsEngine
) {

    /**
     * Reads the fare type from the currently selected bundle; it is used only to choose the
     * advanced info shown on passenger rows.
     */
    private fun getSelectedFareType(): FareType.Plan? {
        return bookingAncillariesEngine.selectedAncBundle.fareType
    }

    fun from(checkFlights: CheckFlightsResponse, passengers: List<Passenger>): PriceDetails {
        // Items are added in a fixed order (passengers, insurance, service package, seating,
        // ancillaries, baggage), and nulls from creators with nothing to show are dropped, so the
        // resulting list keeps that order.
        val bookingItems = mutableListOf<PriceDetails.BookingItem?>().apply {
            add(createAdults(checkFlights, passengers))
            add(createChildren(checkFlights, passengers))
            add(createInfants(checkFlights, passengers))
            add(createTravelPlusInsurance(checkFlights, passengers))
            add(createTravelBasicInsurance(checkFlights, passengers))
            add(createServicePackage())
            addAll(createSeating())
            addAll(createAncillaries(passengers.size))
            add(createBaggage(passengers))
        }.filterNotNull()

        // Each discount is mapped to a summary type. Discounts with no matching type or a zero
        // applied amount are dropped, and only loyalty methods contribute points; others report 0.
        val discounts = paymentMethodsEngine.paymentMethods.discounts
            .map {
                Triple(
                    PriceDetails.PriceDiscount.Type.valueOf(it),
                    it.applied,
                    (it as? LoyaltyPaymentMethod)?.appliedPoints?.value ?: 0
                )
            }
            .filter { (type, price, _) -> type != null && !price.isZero }
            .map { (type, price, points) -> PriceDetails.PriceDiscount(type!!, price, points) }

        return PriceDetails(bookingItems = bookingItems, priceDiscounts = discounts)
    }

    /**
     * Returns null when the response has no infant price, the price is not above zero, or no
     * passenger is an infant.
     */
    private fun createInfants(response: CheckFlightsResponse, passengers: List<Passenger>) =
        passengers.filterInfants.let { passenger ->
            response.infants_price?.let {
                if (it > 0 && passenger.isNotEmptyOrNull()) {
                    createBookingItem(response, passenger, AgeCategory.INFANT)
                } else {
                    null
                }
            }
        }

    /**
     * Same rules as createInfants, applied to children and the children price.
     */
    private fun createChildren(response: CheckFlightsResponse, passengers: List<Passenger>) =
        passengers.filterChildren.let { passenger ->
            response.children_price?.let {
                if (it > 0 && passenger.isNotEmptyOrNull()) {
                    createBookingItem(response, passenger, AgeCategory.CHILD)
                } else {
                    null
                }
            }
        }

    /**
     * A missing adult price counts as 0, so a row is produced only when the response prices adults
     * and at least one adult is present.
     */
    private fun createAdults(response: CheckFlightsResponse, passengers: List<Passenger>): PriceDetails.BookingItem? {
        passengers.filterAdults.let {
            return if ((response.adults_price ?: 0.0) > 0 && it.isNotEmptyOrNull()) {
                createBookingItem(response, passengers.filterAdults, AgeCategory.ADULT)
            } else {
                null
            }
        }
    }

    /**
     * Builds one passenger row. The price is the category's per-person share from calculatePrice,
     * the count is the size of the list (0 for null), and advanced info is attached only when a
     * fare type other than SAVER is selected.
     */
    private fun createBookingItem(
        response: CheckFlightsResponse,
        passengers: List<Passenger>?,
        category: AgeCategory
    ) = PriceDetails.BookingItem(
        getBookingType(category),
        Money.from(calculatePrice(response, category)),
        passengers?.size ?: 0,
        getSelectedFareType()?.takeIf { it != FareType.Plan.SAVER }?.getAdvancedInfo()
    )

    /**
     * Any category other than INFANT or CHILD maps to ADULT.
     */
    private fun getBookingType(category: AgeCategory) = when (category) {
        AgeCategory.INFANT -> PriceDetails.BookingItem.Type.INFANT
        AgeCategory.CHILD -> PriceDetails.BookingItem.Type.CHILD
        else -> PriceDetails.BookingItem.Type.ADULT
    }

    /**
     * Worked example: adults 100, children 50 and infants 10 give a total of 160. With a fare-type
     * total of 32, adults get 100 + 100/160*32 = 120, children 50 + 10 = 60 and infants 10 + 2 =
     * 12. The result is per category and is not multiplied by the passenger count.
     */
    private fun calculatePrice(response: CheckFlightsResponse, category: AgeCategory): Double {
        val adults = response.adults_price ?: 0.0
        val infants = response.infants_price ?: 0.0
        val children = response.children_price ?: 0.0
        val total = adults + infants + children
        // A missing fare type or price adds nothing to any category.
        val fareTotal = bookingAncillariesEngine.getSelectedFareType()?.price?.total?.value ?: 0.0
        return when (category) {
            AgeCategory.INFANT -> calculatePriceForCategory(infants, total, fareTotal, adults)
            AgeCategory.CHILD -> calculatePriceForCategory(children, total, fareTotal, adults)
            // Adults, children and infants each get a proportional share of the fare-type total.
            AgeCategory.ADULT -> calculatePriceForCategory(adults, total, fareTotal, adults)
        }
    }

    // Adds the category's proportional share of the fare type price; falls back to the adult price
    private fun calculatePriceForCategory(
        categoryPrice: Double,
        totalPrice: Double,
        fareTotal: Double,
        adultsPrice: Double
    ) = if (categoryPrice > 0) {
        categoryPrice + (categoryPrice / totalPrice * fareTotal)
    } else {
        // Reached when the category has no price of its own. For example, children priced 0 with
        // adults 100, a total of 100 and a fare total of 20 gives 120, the same as an adult.
        adultsPrice + (adultsPrice / totalPrice * fareTotal)
    }

    /**
     * One row per selected third-party ancillary, each carrying its total price and the whole
     * passenger count as its quantity.
     */
    private fun createAncillaries(passengers: Int) = bookingAncillariesEngine.getSelectedThirdPartyAnc()
        .map {
            PriceDetails.BookingItem(
                it.type.getPriceDetailType(),
                it.price.total,
                passengers
            )
        }

    /**
     * This is an exhaustive expression, so a new ancillary type must be mapped here or the code
     * does not compile.
     */
    private fun BookingAncillary.Type.getPriceDetailType() = when (this) {
        BookingAncillary.Type.AIR_HELP_PLUS -> PriceDetails.BookingItem.Type.ANCILLARY_AIRHELP
        BookingAncillary.Type.BLUE_RIBBON -> PriceDetails.BookingItem.Type.ANCILLARY_BLUE_RIBBON_BAGS
    }

    /**
     * One row per seating selection in the current bundle, with its seat count and the route
     * airports for display.
     */
    private fun createSeating() = bookingAncillariesEngine.selectedAncBundle.seating
        .map {
            PriceDetails.BookingItem(
                PriceDetails.BookingItem.Type.SEATING,
                it.price.total,
                it.count,
                seatingInfo = PriceDetails.BookingItem.SeatingInfo(it.airportFrom, it.airportTo)
            )
        }

    private fun createServicePackage(): PriceDetails.BookingItem? {
        val servicePackage = bookingAncillariesEngine.selectedAncBundle.servicePackage
        // The BASIC package is not shown. A null package is not BASIC, so it still yields a row,
        // with no advanced info.
        if (servicePackage == ServicePackage.Plan.BASIC) {
            return null
        }

        // The package price depends on the selected fare type's package plan. A missing step
        // anywhere in this chain gives a zero price rather than no row.
        val price = bookingAncillariesEngine.getSelectedServicePackage()
            ?.getPrice(bookingAncillariesEngine.getSelectedFareTypeServicePackage()?.plan)
            ?.total ?: Money.zero
        return PriceDetails.BookingItem(
            PriceDetails.BookingItem.Type.SERVICE_PACKAGE,
            price,
            1,
            servicePackage?.getAdvancedInfo()
        )
    }

    /**
     * Sums every passenger's baggage into a single row with quantity 1, and returns null when the
     * total is 0.
     */
    private fun createBaggage(passengers: List<Passenger>): PriceDetails.BookingItem? {
        val totalPrice = passengers.sumUsedBigDecimal {
            it.selectedBaggage.getTotalPrice()
        }

        if (totalPrice > 0) {
            return PriceDetails.BookingItem(
                PriceDetails.BookingItem.Type.BAGGAGE,
                Money.from(totalPrice),
                1
            )
        }
        return null
    }

    /**
     * Counts passengers who chose travel-plus cover and charges each the per-person price, so 3
     * passengers at 12.5 give 37.5. With no insurance price in the response, the row still appears
     * at 0.
     */
    private fun createTravelPlusInsurance(response: CheckFlightsResponse, passengers: List<Passenger>): PriceDetails.BookingItem? {
        val passengersWithTravelPlus = passengers.count { it.insurance == InsuranceType.TRAVEL_PLUS }
        if (passengersWithTravelPlus <= 0) {
            return null
        }

        val pricePerPerson = response.insurancePrice?.travelPlus ?: 0.0
        val totalPrice = passengersWithTravelPlus * pricePerPerson
        return PriceDetails.BookingItem(
            PriceDetails.BookingItem.Type.INSURANCE_PLUS,
            Money.from(totalPrice),
            passengersWithTravelPlus
        )
    }

    /**
     * Mirrors createTravelPlusInsurance for the basic cover and its per-person price.
     */
    private fun createTravelBasicInsurance(response: CheckFlightsResponse, passengers: List<Passenger>): PriceDetails.BookingItem? {
        val passengersWithTravelBasic = passengers.count { it.insurance == InsuranceType.TRAVEL_BASIC }
        if (passengersWithTravelBasic <= 0) {
            return null
        }

        val pricePerPerson = response.insurancePrice?.travelBasic ?: 0.0
        val totalPrice = passengersWithTravelBasic * pricePerPerson
        return PriceDetails.BookingItem(
            PriceDetails.BookingItem.Type.INSURANCE_BASIC,
            Money.from(totalPrice),
            passengersWithTravelBasic
        )
    }

    /**
     * BASIC has no advanced info, which matches createServicePackage skipping it.
     */
    private fun ServicePackage.Plan.getAdvancedInfo() =
        when (this) {
            ServicePackage.Plan.BASIC -> null
            ServicePackage.Plan.PLUS -> PriceDetails.BookingItem.AdvancedInfo.SERVICE_PACKAGE_PLUS
            ServicePackage.Plan.PREMIUM -> PriceDetails.BookingItem.AdvancedInfo.SERVICE_PACKAGE_PREMIUM
        }

    /**
     * SAVER carries no advanced info, so passenger rows show none for it.
     */
    private fun FareType.Plan.getAdvancedInfo(): PriceDetails.BookingItem.AdvancedInfo? {
        return when (this) {
            FareType.Plan.SAVER -> null
            FareType.Plan.STANDARD -> PriceDetails.BookingItem.AdvancedInfo.FARE_TYPE_STANDARD
            FareType.Plan.FLEXI -> PriceDetails.BookingItem.AdvancedInfo.FARE_TYPE_FLEXI
        }
    }

    /**
     * Adds the values as BigDecimal so binary rounding errors do not accumulate. Here 0.1 and 0.2
     * sum to 0.3, whereas plain Double addition gives 0.30000000000000004. The sum is converted
     * back to Double at the end.
     */
    private fun <T> Iterable<T>.sumUsedBigDecimal(selector: (T) -> Double): Double {
        var sum = BigDecimal(0.0)
        for (element in this) {
            val toAdd = BigDecimal(selector(element).toString()) // via String to keep the decimal value as printed
            sum = sum.add(toAdd)
        }
        return sum.toDouble()
    }
}
