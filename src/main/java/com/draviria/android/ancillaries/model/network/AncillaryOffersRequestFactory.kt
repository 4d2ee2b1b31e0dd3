/*
 * Builds the request body for the ancillary offers network call from a booking input. from()
 * validates the input and maps its price, passengers and segments through private helpers. It then
 * adds the request values of the enabled features, the language, the visitor id and the loyalty
 * tier, all read from injected helpers at call time. Date values are formatted with fixed patterns
 * under Locale.ROOT, so the wire format does not depend on the device locale.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.logic.booking.input.AncillariesInput
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay
import java.util.Locale

class AncillaryOffersRequestFactory(
    private val unitsHelper: UnitsHelper,
    private val preferencesHelper: PreferencesHelper,
    private val localesHelper: LocalesHelper,
    private val featureConfig: FeatureConfig,
    private val loyaltyWalletEngine: LoyaltyWalletEngine
) {

    fun from(arguments: AncillariesInput): AncillaryOffersRequest {
        // Invalid input fails with IllegalArgumentException. Valid input still goes through the !!
        // on price and bookingToken below, so a null in either throws NullPointerException.
        val args = arguments.takeIf { it.isValid() }
            ?: throw IllegalArgumentException("Arguments is invalid")

        return AncillaryOffersRequest(
            booking = AncillaryOffersRequest.Booking(
                AncillaryOffersRequest.Price(
                    getRequestTickets(args.price!!)
                )
            ),
            passengers = args.passengers.map { getRequestPassenger(it) },
            segments = args.itinerary.map { getRequestSegment(it) },
            ancillaries = getRequestedFeatures(),
            currency = "EUR",
            language = localesHelper.languageCode,
            visitorId = preferencesHelper.visitorId,
            bookingToken = args.bookingToken!!,
            loyaltyTier = loyaltyWalletEngine.wallet.let { wallet ->
                if (wallet.userTier != LoyaltyWallet.UserTier.NONE) wallet.userTier.level else null
            },
            affilId = args.affilId
        )
    }

    /**
     * @return request values of all enabled features
     */
    private fun getRequestedFeatures(): List<String> {
        // listOfNotNull drops disabled features, so the result keeps this order and is empty when
        // every flag is off. For example, with only SEATING and FARE_TYPES enabled the result is
        // ["fare_type", "seating"].
        return listOfNotNull(
            RequestFeature.FARE_TYPES.getRequestValue(featureConfig),
            RequestFeature.SERVICE_PACKAGES.getRequestValue(featureConfig),
            RequestFeature.AIR_HELP_PLUS.getRequestValue(featureConfig),
            RequestFeature.BLUE_RIBBON_BAGS.getRequestValue(featureConfig),
            RequestFeature.SEATING.getRequestValue(featureConfig)
        )
    }

    /**
     * Map [AncillariesInput.Price] to [AncillaryOffersRequest.Tickets].
     *
     * @param price input prices of the current offer
     */
    private fun getRequestTickets(price: AncillariesInput.Price): AncillaryOffersRequest.Tickets {
        return AncillaryOffersRequest.Tickets(
            amount = price.totalPrice.toString(),
            basePrice = price.basePrice.toString(),
            serviceFlatPrice = price.serviceFlatPrice.toString(),
            servicePrice = price.servicePrice.toString()
        )
    }

    /**
     * Map [AncillariesInput.Segment] to [AncillaryOffersRequest.Segment].
     *
     * @param segment current input flight segment parameters
     */
    private fun getRequestSegment(segment: AncillariesInput.Segment): AncillaryOffersRequest.Segment {
        // The pattern has no zone or offset part, and Locale.ROOT keeps the digits and separators
        // independent of the device locale.
        val arrivalAt = unitsHelper.formatTimeWithPattern(
            segment.arrival,
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ROOT
        )
        val carrier = AncillaryOffersRequest.Carrier(
            AncillaryOffersRequest.OperatingCarrier(segment.carrierCode)
        )
        val departureAt = unitsHelper.formatTimeWithPattern(
            segment.departure,
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ROOT
        )
        val vehicle = AncillaryOffersRequest.Vehicle(segment.vehicleType)
        // The arguments are positional, so their order must match the Segment constructor:
        // arrival, carrier, flight number, departure, destination, hidden flag, id, source,
        // vehicle.
        return AncillaryOffersRequest.Segment(
            arrivalAt,
            carrier,
            segment.flightNumber,
            departureAt,
            segment.destination,
            segment.isHidden,
            segment.segmentId,
            segment.source,
            vehicle
        )
    }

    /**
     * Map [AncillariesInput.Passenger] to [AncillaryOffersRequest.Passenger].
     *
     * @param passenger current input passenger parameters
     */
    private fun getRequestPassenger(passenger: AncillariesInput.Passenger): AncillaryOffersRequest.Passenger {
        // The birthday is widened to start of day only to fit the formatter, and the date-only
        // pattern then drops the time again.
        val birthday = unitsHelper.formatTimeWithPattern(
            passenger.birthday.toLocalDateTimeAtStartOfDay(),
            "yyyy-MM-dd",
            Locale.ROOT
        )
        return AncillaryOffersRequest.Passenger(
            birthday = birthday,
            category = passenger.category,
            firstName = passenger.firstName,
            lastName = passenger.lastName,
            nationality = passenger.nationality.lowercase(Locale.ROOT)
        )
    }

    /**
     * Each entry pairs its wire value with a predicate on FeatureConfig. A new entry must also be
     * added to getRequestedFeatures, because that method names the entries explicitly instead of
     * iterating over them.
     */
    private enum class RequestFeature(val value: String, val isEnabled: (FeatureConfig) -> Boolean) {
        FARE_TYPES("fare_type", { it.isFareTypesOnBookingEnabled }),
        SERVICE_PACKAGES("service_package", { it.isServicePackagesOnBookingEnabled }),
        AIR_HELP_PLUS("airhelp_plus", { it.isAirHelpPlusOnBookingEnabled }),
        BLUE_RIBBON_BAGS("blueribbon_bags", { it.isBlueRibbonBagsOnBookingEnabled }),
        SEATING("seating", { it.isAncillariesSeatingEnabled });

        /**
         * Returns null when the flag is off, and listOfNotNull in the caller then drops that
         * entry.
         */
        fun getRequestValue(featureConfig: FeatureConfig): String? {
            if (isEnabled(featureConfig)) {
                return value
            }
            return null
        }
    }
}
