/*
 * Builds the request for querying loyalty points earned on a booking. The request holds three
 * argument sets, one each for the saver, standard and flexi fare types. Each set is built in
 * getFareType. That method gathers the ancillary entries for the fare type, one segment per flight
 * and one input per passenger. It then derives a discount from them. Most ancillary entries come
 * from the passengers, the flight check and the engines, so they are the same in all three sets.
 * Only the fare-type entry changes between sets.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.AirHelpPlus
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.ancillaries.model.logic.booking.BlueRibbonBags
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.ServicePackageInfo
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.model.network.LoyaltyQueryArguments.LoyaltyArguments
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.model.logic.method.CreditsPaymentMethod
import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.request
import com.evtevia.skypicker.extension.jsonNameValue
import com.evtevia.skypicker.extension.toDateTime
import kotlin.math.min

/**
 * Holds the booking ancillaries, login and payment-methods engines, which it reads each time a
 * request is built; it keeps no other state between calls.
 */
class LoyaltyRequestFactory(
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val loginEngine: LoginEngine,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    featureConfig: FeatureConfig,
) {

    /**
     * Builds the request from the current passengers, flight check and ancillary bundle, and
     * returns it with no other effect.
     */
    fun from(
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse,
        ancInfoBundle: AncInfoBundle
    ): Request {

        // Logged-in users get a request typed to expect the wallet variant of the response;
        // everyone else gets the plain loyalty points response.
        val responseClass = if (loginEngine.isLoggedIn) {
            LoyaltyPointsWithWalletResponse::class
        } else {
            LoyaltyPointsResponse::class
        }

        return responseClass.request(argumentsFrom(passengers, checkFlights, ancInfoBundle))
    }

    private fun argumentsFrom(
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse,
        ancInfoBundle: AncInfoBundle,
    ): LoyaltyQueryArguments {

        // When fareTypesInfo is null, all three fare types are null. Each set then lacks a
        // fare-type ancillary and has its super-carrier flag set to false.
        val saver = ancInfoBundle.fareTypesInfo?.saverFare
        val standard = ancInfoBundle.fareTypesInfo?.standardFare
        val flexi = ancInfoBundle.fareTypesInfo?.flexiFare

        // The three sets are always built in the order saver, standard, flexi, from the same
        // passengers and flights.
        return LoyaltyQueryArguments(
            LoyaltyArguments(
                getFareType(passengers, checkFlights, ancInfoBundle, saver),
                getFareType(passengers, checkFlights, ancInfoBundle, standard),
                getFareType(passengers, checkFlights, ancInfoBundle, flexi)
            )
        )
    }

    /**
     * Builds one argument set for a single fare type, which may be null.
     */
    private fun getFareType(
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse,
        ancInfoBundle: AncInfoBundle,
        type: FareType?
    ): LoyaltyArguments.CheckPointsArguments {

        // The ancillaries are built before the discount because the discount cap adds up their
        // prices, including the fare type's own price.
        val ancillaries = ancFrom(ancInfoBundle, passengers, checkFlights, type)
        val segments = segmentsFrom(checkFlights)
        // The age category stored here is what getDiscount uses to count adults, children and
        // infants.
        val passengerInputs = passengers.map { LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput(it.id, LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory.from(it)) }
        val discountInput = LoyaltyArguments.CheckPointsArguments.CheckPointsInput.DiscountInput(getDiscount(segments, ancillaries, passengerInputs))

        // The super-carrier flag falls back to false when no fare type is given.
        return LoyaltyArguments.CheckPointsArguments(
            LoyaltyArguments.CheckPointsArguments.CheckPointsInput(
                segments,
                ancillaries,
                passengerInputs,
                discountInput,
                type?.isSuperCarrier() ?: false
            )
        )
    }

    /**
     * Produces one segment argument per flight, in the order of checkFlights.flights. Each carries
     * the flight id, the formatted UTC times and the per-age pricing.
     */
    private fun segmentsFrom(
        checkFlights: CheckFlightsResponse,
    ) = checkFlights.flights.map {
        LoyaltyArguments.CheckPointsArguments.CheckPointsInput.SegmentArgument(
            it.id,
            getFormattedDepartureTime(it),
            getFormattedArrivalTime(it),
            getSegmentPricing(it)
        )
    }

    /**
     * Creates a new list on each call, so the three fare-type sets never share entries. Entries
     * are added in a fixed order: fare type, baggage, insurance, third-party extras, then service
     * packages.
     */
    private fun ancFrom(
        ancInfoBundle: AncInfoBundle,
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse,
        type: FareType?,
    ): MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument> {

        val ancillaries = mutableListOf<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>()

        addFareType(ancillaries, type)
        addBaggageAnc(ancillaries, passengers)
        addInsuranceAnc(ancillaries, passengers, checkFlights)
        addThirdPartyAnc(ancillaries)
        addKiwiServices(ancillaries, ancInfoBundle.servicePackageInfo)

        return ancillaries
    }

    /**
     * Adds nothing when type is null. Otherwise it adds one entry with the fare type's loyalty
     * option and price.
     */
    private fun addFareType(
            ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>,
            type: FareType?,
    ) = type?.let {
        ancillaries.add(
            LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument(
                AncillaryCategory.FARE_TYPE.jsonNameValue,
                type.loyaltyOption,
                LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(type.price)
            )
        )
    }


    /**
     * The plan used for pricing comes from the engine's selected fare-type service package, not
     * from the fare type being built. The service-package entries are therefore the same in all
     * three sets.
     */
    private fun addKiwiServices(
        ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>,
        serviceInfo: ServicePackageInfo?
    ) {
        val plan = bookingAncillariesEngine.getSelectedFareTypeServicePackage()?.plan
        // Keeps non-null packages that are not free under that plan and whose plan equals the
        // selected bundle's service package. A null serviceInfo adds nothing.
        ancillaries += serviceInfo?.filterNotNull()
            ?.filter { it.getPrice(plan).isFree.not() }
            ?.filter { it.plan == bookingAncillariesEngine.selectedAncBundle.servicePackage }
            ?.map {
                LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument(
                    AncillaryCategory.SERVICE_PACKAGE.jsonNameValue,
                    it.loyaltyOption,
                    LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(it.getPrice(plan))
                )
            }.orEmpty()
    }


    /**
     * Adds one entry per third-party ancillary the engine reports as selected, with no passenger
     * id.
     */
    private fun addThirdPartyAnc(ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>) = ancillaries.addAll(bookingAncillariesEngine.getSelectedThirdPartyAnc()
            .map {
                // The category comes from the ancillary's type, and the two types shown map
                // one-to-one to two categories.
                val category = when (it.type) {
                    BookingAncillary.Type.AIR_HELP_PLUS -> AncillaryCategory.AIRHELP_PLUS.jsonNameValue
                    BookingAncillary.Type.BLUE_RIBBON -> AncillaryCategory.BLUE_RIBBON_BAGS.jsonNameValue
                }
                // AirHelpPlus supplies its own option and BlueRibbonBags takes the option of its
                // first element. Any other class gets an empty string.
                val loyaltyOption = when (it) {
                    is AirHelpPlus -> it.loyaltyOption
                    is BlueRibbonBags -> it.first().loyaltyOption
                    else -> ""
                }
                val price = LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(it.price)
                LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument(category, loyaltyOption, price)
            }
    )

    /**
     * Adds one entry per selected bag per passenger, tagged with that passenger's id. A passenger
     * with no bags adds nothing.
     */
    private fun addBaggageAnc(
            ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>,
            passengers: List<Passenger>
    ) {
        ancillaries += passengers
                .map { passenger -> passenger.selectedBaggage.map { passenger.id to it } }
                .flatten()
                .map {
                    // The option joins the lowercased category text and the bag index. For
                    // example, a category printing as HOLD with index 2 gives "hold_2".
                    LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument(
                        AncillaryCategory.BAGGAGE.jsonNameValue,
                        "${it.second.category.toString().lowercase()}_${it.second.index}",
                        with(it.second.price) {
                            // The bag price is copied field by field, keeping the service and flat
                            // service parts.
                            LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument(
                                amount,
                                basePrice,
                                service = servicePrice,
                                serviceFlat = serviceFlatPrice
                            )
                        },
                        passengerId = it.first
                    )
                }

    }

    /**
     * Adds one insurance entry for each passenger whose insurance is not NONE, tagged with that
     * passenger's id.
     */
    private fun addInsuranceAnc(
        ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>,
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse
    ) {
        // Without an insurance price in the flight check, no insurance entries are added at all.
        val insurancePrice = checkFlights.insurancePrice ?: return

        ancillaries += passengers
                .map { it.id to it.insurance }
                .filter { it.second != InsuranceType.NONE }
                .map { passenger ->
                    val price = when (passenger.second) {
                        // For example, a TRAVEL_PLUS passenger takes insurancePrice.travelPlus. If
                        // that value is null, the next filter drops the passenger, which is why
                        // the later !! holds.
                        InsuranceType.TRAVEL_BASIC -> insurancePrice.travelBasic
                        InsuranceType.TRAVEL_PLUS -> insurancePrice.travelPlus
                        else -> 0.0
                    }

                    Triple(passenger.first, passenger.second, price)
                }
                .filter { it.third != null }
                .map {
                    LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument(
                        AncillaryCategory.INSURANCE.jsonNameValue,
                        InsuranceOption.from(it.second).jsonNameValue,
                        LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument(it.third!!),
                        passengerId = it.first
                    )
                }
    }

    /**
     * Converts the UTC departure seconds to millis and then to a date-time. It is formatted
     * without a zone or fraction, and a missing time gives an empty string.
     */
    private fun getFormattedDepartureTime(it: CheckFlightsResponse.Flight) =
        it.dtime_utc?.convertSecondsToMillis()?.toDateTime()?.toString("yyyy-MM-dd'T'HH:mm:ss") ?: ""

    /**
     * Works the same way as the departure time, using the UTC arrival seconds.
     */
    private fun getFormattedArrivalTime(it: CheckFlightsResponse.Flight) =
        it.atime_utc?.convertSecondsToMillis()?.toDateTime()?.toString("yyyy-MM-dd'T'HH:mm:ss") ?: ""

    // Applied non-credit discounts, capped by the total of segment and ancillary prices.
    private fun getDiscount(segments: List<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.SegmentArgument>, ancillaries: MutableList<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.AncillaryArgument>, passengers: List<LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput>): Double {
        // Adds up, over every segment, each age-category price times the number of passengers in
        // that category. For example, an adult price of 100 with two adults plus a child price of
        // 50 with one child gives 250 for that segment.
        val segmentSum = segments
                .map {
                    val adultSum = it.pricing.adult.amount * passengers.count { p -> p.category == LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory.ADULT }
                    val childSum = it.pricing.child.amount * passengers.count { p -> p.category == LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory.CHILD }
                    val infantSum = it.pricing.infant.amount * passengers.count { p -> p.category == LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PassengerInput.AgeCategory.INFANT }

                    listOf(adultSum, childSum, infantSum)
                }
                .flatten().sum()

        // Adds up the amounts of all ancillary entries, including the fare type, baggage,
        // insurance, third-party and service-package entries.
        val ancSum = ancillaries.sumOf { it.price.amount }

        // Only discounts that are applied and are not credits count. Their available values are
        // summed.
        val discounts = paymentMethodsEngine.paymentMethods
                .discounts
                .filterNot { it is CreditsPaymentMethod }
                .filter { it.isApplied }
                .sumOf { it.available.value }

        // For example, a total of 300 with 40 in discounts gives 40, while 500 in discounts gives
        // 300.
        return min(segmentSum + ancSum, discounts)
    }

    /**
     * Converts each age category's segment pricing to a Price first, then to a price argument,
     * keeping adult, child and infant in that order.
     */
    private fun getSegmentPricing(it: CheckFlightsResponse.Flight) = LoyaltyArguments.CheckPointsArguments.CheckPointsInput.SegmentArgument.PricingArgument(
        LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(Price.from(it.segmentPricing.adult)),
        LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(Price.from(it.segmentPricing.child)),
        LoyaltyArguments.CheckPointsArguments.CheckPointsInput.PriceArgument.from(Price.from(it.segmentPricing.infant))
    )
}
