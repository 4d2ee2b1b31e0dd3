/*
 * Recognizes booking deep links and turns their query parameters into navigation to StepsActivity.
 * isLinkRecognized matches on a "booking" path segment or a booking_token parameter name, while
 * parseLink returns null unless a non-blank token is present, so a recognized link can still yield
 * no destination. parseLink decodes the dash-separated passengers, bags, passengers-names and
 * insurance values with the private helpers, fills in defaults for anything missing, and packs the
 * result into StepsViewModel.Arguments. It also writes the sub1 external click id into preferences
 * as a side effect before returning.
 */
package com.draviria.android.booking.deeplink.parser

import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.booking.activity.StepsActivity
import com.draviria.android.booking.deeplink.model.DeeplinkExternalClickId
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.deeplink.model.toAffilParameters
import com.draviria.android.deeplink.model.toMarketingParameters
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.search.travelresults.model.TravelItinerary

class BookingParserComponent(
        private val preferencesHelper: PreferencesHelper,
        private val passengersArgumentsFactory: PassengersArgumentsFactory
) : DeeplinkParser.ParserComponent {

    /**
     * Only booking_token counts here; a link carrying just the "token" parameter and no "booking"
     * segment is not recognized, even though parseLink would accept it.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return segments.contains("booking") || parameterNames.contains(KEY_TOKEN)
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // booking_token wins when both keys are present; with neither, the empty string makes
        // parseLink return null before any preference is written.
        val bookingToken = parameters[KEY_TOKEN] ?: parameters[KEY_DEEPLINK_TOKEN] ?: ""
        if (bookingToken.isBlank()) return null

        val email = parameters[KEY_EMAIL] ?: ""
        // A missing or non-numeric price becomes 0.0.
        val price = parameters[KEY_PRICE]?.toDoubleOrNull() ?: 0.0
        val numberPassengers = parameters[KEY_PASSENGERS]?.let { toPassengers(it) } ?: emptyList()
        val bags = parameters[KEY_BAGS]?.let { toBags(it) } ?: emptyList()
        // Cabin bags are always an empty list; no parameter feeds them.
        val disabled = emptyList<Int>()
        val names = parameters[KEY_PASSENGERS_NAMES]?.let { toPassengersNames(it) } ?: emptyList()
        val insurances = parameters[KEY_INSURANCE]?.let { toInsurance(it) } ?: emptyList()
        val frontendUserId = parameters[KEY_FRONTEND_ACCOUNT_ID] ?: ""
        val deeplinkId = parameters[KEY_DEEPLINK_ID]?.toLongOrNull()
        // BOOKING is chosen when the URL carries affiliate parameters, otherwise GENERAL; the next
        // line applies the same rule to marketing parameters.
        val isAffiliateAttribution = if (url.toAffilParameters().isEmpty) Attribution.GENERAL else Attribution.BOOKING
        val isMarketingAttribution = if (url.toMarketingParameters().isEmpty) Attribution.GENERAL else Attribution.BOOKING
        val externalClickId = parameters[KEY_PLACEMENT_CHECKOUT]
        // The click id is stored with the expiry from getOneMonthFromNow and replaces any earlier
        // value, so opening a later link with sub1 overwrites it.
        if (!externalClickId.isNullOrEmpty()) {
            preferencesHelper.bookingExternalClickId = DeeplinkExternalClickId(externalClickId, DeeplinkExternalClickId.getOneMonthFromNow())
        }

        // Missing passenger counts default to one adult, no children and no infants
        val adultCount = if (numberPassengers.size > 0) numberPassengers[ADULTS_POSITION] else DEFAULT_ADULTS
        // "passengers=2" gives [2], so 2 adults with the default 0 children and 0 infants; a
        // non-numeric part such as "x-1" becomes 0 adults, not the default 1.
        val childrenCount = if (numberPassengers.size > 1) numberPassengers[CHILDREN_POSITION] else DEFAULT_CHILDREN
        val infantsCount = if (numberPassengers.size > 2) numberPassengers[INFANTS_POSITION] else DEFAULT_INFANTS

        val argsPassengers = passengersArgumentsFactory.from(
                infantsCount = infantsCount,
                childrenCount = childrenCount,
                adultsCount = adultCount,
                checkedBags = bags,
                cabinBags = disabled,
                names = names,
                insurance = insurances,
                contactEmail = email
        )
        // The count passed is adults plus children plus infants: "2-1-1" gives 4.
        val acceptedPrice = FlightPrice(price, adultCount + childrenCount + infantsCount)

        // No itinerary comes from the link, so the steps start from an empty TravelItinerary plus
        // the booking token.
        val stepsArguments = StepsViewModel.Arguments(
                passengersArguments = argsPassengers,
                deeplinkId = deeplinkId,
                frontendUserId = frontendUserId,
                affilAttribution = isAffiliateAttribution,
                marketingAttribution = isMarketingAttribution,
                acceptedPrice = acceptedPrice,
                travelItinerary = TravelItinerary.getEmptyInstance(),
                bookingToken = bookingToken
        )

        return ActivityNavigable(StepsActivity::class.java, createArgumentsMap(stepsArguments))
    }

    /**
     * Parses passenger counts, parameter could be like: 1-0-0 (adults-children-infants)
     */
    private fun toPassengers(value: String) = value.split("-").map { it.toIntOrNull() ?: 0 }

    /**
     * One entry per passenger, e.g. "1-0-2" gives [1, 0, 2]; non-numeric parts become 0.
     */
    private fun toBags(value: String) = value.split("-").map { it.toIntOrNull() ?: 0 }

    /**
     * "-" separates passengers and "|" separates parts within one passenger: "A|B-C|D" gives [[A,
     * B], [C, D]].
     */
    private fun toPassengersNames(value: String) = value.split("-").map { it.split("|") }

    /**
     * One code per passenger, e.g. "1-2-x" gives [TRAVEL_BASIC, TRAVEL_PLUS, NONE]; unknown codes
     * fall back to NONE.
     */
    private fun toInsurance(value: String) = value.split("-").map {
        when (it) {
            "0" -> InsuranceType.NONE
            "1" -> InsuranceType.TRAVEL_BASIC
            "2" -> InsuranceType.TRAVEL_PLUS
            else -> InsuranceType.NONE
        }
    }

    private companion object {
        const val KEY_TOKEN = "booking_token"
        const val KEY_DEEPLINK_TOKEN = "token"
        const val KEY_EMAIL = "email"
        const val KEY_PRICE = "price"
        const val KEY_PASSENGERS = "passengers"
        const val KEY_BAGS = "bags"
        const val KEY_PASSENGERS_NAMES = "passengers-names"
        const val KEY_INSURANCE = "insurance"
        const val KEY_FRONTEND_ACCOUNT_ID = "frontendUserId"
        const val KEY_DEEPLINK_ID = "deeplinkId"
        const val KEY_PLACEMENT_CHECKOUT = "sub1"

        /**
         * Indices into the list from toPassengers, matching the adults-children-infants order.
         */
        const val ADULTS_POSITION = 0
        const val CHILDREN_POSITION = 1
        const val INFANTS_POSITION = 2

        const val DEFAULT_ADULTS = 1
        const val DEFAULT_CHILDREN = 0
        const val DEFAULT_INFANTS = 0
    }
}
