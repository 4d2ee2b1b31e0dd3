/*
 * Builds the SaveBookingParams request for saving a booking. It combines session data (language,
 * locale, currency, visitor and login tokens, affiliate and marketing tracking) with the caller's
 * passengers, price and payment choices in one mutable params object. The public entry point from
 * fills the basic fields first. It then runs a chain of add… helpers, and each one reads
 * selections from the ancillaries, loyalty or payment objects and attaches them. The extra-service
 * helpers share one AdditionalServices object that getAdditionalServices creates on first use. The
 * priority-boarding step always asks for that object, so it is present on every result.
 */
package com.draviria.android.booking.model.logic.steps.summary

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.logic.booking.airHelpPlus
import com.draviria.android.ancillaries.model.logic.booking.blueRibbon
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.FlightPrice
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.getPriorityBoardingAirlineIds
import com.draviria.android.booking.model.bookflight.logic.getInsurancePrice
import com.draviria.android.booking.model.bookflight.network.BillingInfoParamsFactory
import com.draviria.android.booking.model.bookflight.network.CardHolderBillingDetailsFactory
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ContactPassengerParams
import com.draviria.android.booking.model.bookflight.network.PassengerParams
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.booking.model.bookflight.network.toUtmParams
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine.SelectedBillingDetails
import com.draviria.android.payment.model.logic.PromoCode
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.treasury.model.network.PriceNetwork
import com.draviria.mobile.util.extension.removeWhitespaces

import java.util.Locale

import org.joda.time.LocalDate

/**
 * Holds no state of its own between calls; every value comes from the injected helpers and engines
 * or from the arguments to from.
 */
class SaveBookingParamsFactory(
    private val currencyHelper: ICurrencyHelper,
    private val preferencesHelper: PreferencesHelper,
    private val loginEngine: LoginEngine,
    private val localesHelper: LocalesHelper,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val loyaltyPointsEngine: LoyaltyPointsEngine,
    private val featureConfig: FeatureConfig,
    private val billingInfoParamsFactory: BillingInfoParamsFactory,
    private val cardHolderBillingDetailsFactory: CardHolderBillingDetailsFactory
) {

    /**
     * Returns a new SaveBookingParams on each call, but it also changes the passed passengers by
     * stripping whitespace from their card numbers. Callers holding those Passenger objects will
     * see the cleaned values.
     */
    fun from(
        bookingToken: String,
        passengers: List<Passenger>,
        affilParameters: AffilParameters,
        marketingParameters: MarketingParameters,
        deeplinkId: Long?,
        termsAndConditions: TermsAndConditions?,
        checkFlights: CheckFlightsResponse,
        acceptedPrice: FlightPrice,
        tatInformed: Boolean,
        contactInfo: ContactInfo,
        overrideDuplicateBookingWarningAccepted: Boolean,
        selectedBillingDetails: SelectedBillingDetails,
        paymentMethods: PaymentMethods,
        promoCode: PromoCode,
    ): SaveBookingParams {

        val params = SaveBookingParams()
        params.bookingToken = bookingToken
        params.lang = localesHelper.languageCode
        params.locale = localesHelper.localeCode
        params.currency = currencyHelper.selectedCurrencyCode

        // clean card no
        passengers.forEach { passenger -> passenger.cardno = passenger.cardno.removeWhitespaces() }

        // mapping passengers
        val passengerParamsList = passengers.map {
            // The passenger who matches the contact person becomes a ContactPassengerParams, and
            // every other passenger becomes a plain PassengerParams.
            if (it.isSamePersonAs(contactInfo.contactPerson)) ContactPassengerParams(it) else PassengerParams(it)
        }
        passengerParamsList.forEach {
            // An untouched insurance choice is sent as an explicit NONE rather than NOT_SELECTED.
            if (it.insurance == InsuranceType.NOT_SELECTED) {
                it.insurance = InsuranceType.NONE
            }
        }
        params.passengers = passengerParamsList.toTypedArray()
        // False when no terms are given; otherwise true only if the newsletter opt-out box is
        // unchecked.
        params.isUserAgreedToReceiveNewsletter = (termsAndConditions != null && !termsAndConditions.isNewsletterOptOutChecked)
        params.visitorUniqueId = preferencesHelper.visitorId
        // The risk token reuses the same visitor id as visitorUniqueId.
        params.riskifiedToken = preferencesHelper.visitorId
        params.userToken = loginEngine.token
        // Stays null when termsAndConditions is null.
        params.isHealthDeclarationChecked = termsAndConditions?.isHealthDeclarationChecked

        // affiliate tracking
        params.affily = preferencesHelper.bookingDebugAffilId.ifEmpty { affilParameters.affilId ?: "skypicker-android" }
        params.deeplinkId = deeplinkId
        // Same rule as affily: a non-empty debug value overrides the fixed default.
        params.bookedAt = preferencesHelper.bookingDebugBookedAt.ifEmpty { "skypicker-android" }
        params.utm = marketingParameters.toUtmParams()
        addExternalClickId(params)

        // price
        params.isOverrideDuplicateBookingWarningAccepted = overrideDuplicateBookingWarningAccepted
        params.acceptedPrice = acceptedPrice.price
        // Needs the passengers and flight check to take insurance out of the amount to pay.
        setTotalPrice(params, paymentMethods, passengers, checkFlights)

        // tat
        params.isTatInformed = tatInformed

        // ancillaries
        addAncillariesToSaveBooking(params)
        // Each add… step below writes separate fields, so their order only affects which step
        // first creates additionalServices.
        addSeatingToSaveBooking(params)
        addServicePackageToSaveBooking(params)
        addFareTypeToSaveBooking(params)
        addLoyaltyToSaveBooking(params)
        addDiscountsToSaveBooking(params, paymentMethods, promoCode)
        addBaggageToSaveBooking(params, passengers)
        addPriorityBoardingToSaveBooking(params, passengers, checkFlights)
        addBillingDetails(params, selectedBillingDetails, paymentMethods, contactInfo)

        // payment gateway
        params.paymentGateway = paymentMethods.appliedGateway.gateway.value

        return params
    }

    private fun addPriorityBoardingToSaveBooking(
        params: SaveBookingParams,
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse
    ) {
        // Assigned even when null, so additionalServices always exists after from.
        val priorityBoarding = generatePriorityBoarding(passengers, checkFlights)
        getAdditionalServices(params).priorityBoarding = priorityBoarding
    }

    private fun generatePriorityBoarding(
        passengers: List<Passenger>,
        checkFlights: CheckFlightsResponse
    ): MutableMap<String, Array<Boolean>>? {
        val priorityBoarding = mutableMapOf<String, Array<Boolean>>()
        // Returns null when no passenger picked priority boarding, so no map is sent.
        val isAncillaryActive = passengers.any { it.selectedBaggage.isPriorityBoarding() }
        if (!isAncillaryActive) {
            // no priority boarding selected
            return null
        }

        // Pairs each flight id with the airline id whose priority boarding applies to it.
        val flightIdsWithAirlines =
            checkFlights.getFlightIdsWithForcedPriorityBoardingAndAirlines(
                passengers.getPriorityBoardingAirlineIds()
            )

        // Each flight gets one Boolean per passenger, in passenger-list order. For example, with
        // two passengers where only the first chose priority boarding on that flight's airline,
        // the array is [true, false].
        flightIdsWithAirlines.forEach { (flightId, airlineId) ->
            priorityBoarding[flightId] =
                getPriorityBoardingArrayForAirline(
                    selectedPassengers = passengers,
                    airlineId = airlineId
                )
        }

        return priorityBoarding
    }

    private fun getPriorityBoardingArrayForAirline(
        selectedPassengers: List<Passenger>,
        airlineId: String
    ) = selectedPassengers
        .map { passenger -> passenger.selectedBaggage.hasPriorityBoardingForAirline(airlineId) }
        .toTypedArray()

    private fun addAncillariesToSaveBooking(params: SaveBookingParams) {
        val selectedThirdPartyAncillaries = bookingAncillariesEngine.getSelectedThirdPartyAnc()
        // Leaves additionalServices untouched when no third-party ancillary is selected.
        if (selectedThirdPartyAncillaries.isEmpty()) {
            return
        }

        val additionalServices = getAdditionalServices(params)

        val airHelpPlus = selectedThirdPartyAncillaries.airHelpPlus
        // Only the presence of the AirHelp Plus selection matters; its contents are not sent.
        if (airHelpPlus != null) {
            additionalServices.airHelpPlus = true
        }
        val blueRibbon = selectedThirdPartyAncillaries.blueRibbon
        if (blueRibbon != null) {
            // Builds one BlueRibbonBag per selected segment, carrying the passenger position and
            // the price converted with PriceNetwork.from.
            val blueRibbons = blueRibbon.segments.map { blueRibbonBag ->
                SaveBookingParams.AdditionalServices.BlueRibbonBag(blueRibbonBag.passengerPosition, PriceNetwork.from(blueRibbonBag.price))
            }
            additionalServices.blueRibbonBags = blueRibbons
        }
    }

    fun addSeatingToSaveBooking(saveBooking: SaveBookingParams) {
        // Automatic seating is dropped here, so getOption's empty-string branch is never reached
        // from this method.
        val seatings = bookingAncillariesEngine.getSelectedSeating()
            .filter { it.option != SeatingInfo.Option.AUTOMATIC }
            .map {
                SaveBookingParams.AdditionalServices.Seating(
                    segmentCode = it.segmentCode,
                    option = getOption(it.option),
                    price = PriceNetwork.from(it.price)
                )
            }

        // Seating is written only when at least one non-automatic choice remains.
        if (seatings.isNotEmpty()) {
            getAdditionalServices(saveBooking).seating = seatings
        }
    }

    /**
     * Maps each seating option to the string sent in the request; the when covers every enum
     * value.
     */
    fun getOption(option: SeatingInfo.Option) = when (option) {
        SeatingInfo.Option.AUTOMATIC -> ""
        SeatingInfo.Option.WINDOW -> "window"
        SeatingInfo.Option.AISLE -> "aisle"
        SeatingInfo.Option.SIT_TOGETHER -> "sit_together"
        SeatingInfo.Option.EXTRA_LEG_ROOM -> "extra_leg_room"
    }

    private fun addServicePackageToSaveBooking(params: SaveBookingParams) {
        // An explicitly selected service package takes priority over the package that comes with
        // the chosen fare type.
        val packageSelected = bookingAncillariesEngine.getSelectedServicePackage() ?: bookingAncillariesEngine.getSelectedFareTypeServicePackage()
        if (packageSelected != null) {
            // Can be null when no fare type is selected; the package's getPrice receives it as is.
            val plan = bookingAncillariesEngine.getSelectedFareType()?.servicePackage?.plan
            // Locale.ROOT keeps the lowercase level string the same on every device locale.
            getAdditionalServices(params).servicePackage = SaveBookingParams.AdditionalServices.ServicePackage(
                price = PriceNetwork.from(packageSelected.getPrice(plan)),
                level = packageSelected.plan.toString().lowercase(Locale.ROOT),
                ruleSetId = packageSelected.ruleSetId
            )
        }
    }

    private fun addFareTypeToSaveBooking(params: SaveBookingParams) {
        bookingAncillariesEngine.getSelectedFareType()?.let {
            // The fare type is always sent as a single-element list.
            getAdditionalServices(params).fareType = listOf(
                SaveBookingParams.AdditionalServices.FareType(
                    price = PriceNetwork.from(it.price),
                    packageType = it.plan.toString().lowercase(Locale.ROOT),
                    ruleSetId = it.ruleSetId
                )
            )
        }
    }

    private fun addLoyaltyToSaveBooking(params: SaveBookingParams) {
        // Collection points are sent only when the total is above zero; otherwise
        // loyaltyCollectionPoints is left unset.
        loyaltyPointsEngine.getPoints()?.run { if (getTotal() > 0) params.loyaltyCollectionPoints = getTotal().value }
        // True only when loyalty collection or redemption is enabled and the points object is
        // valid. If getPoints returns null, the elvis makes the result false.
        params.isLoyaltyAwareBooking = (featureConfig.isLoyaltyPointsCollectionEnabled || featureConfig.isLoyaltyPointsRedemptionEnabled) && loyaltyPointsEngine.getPoints()?.isValid ?: false
    }

    private fun addDiscountsToSaveBooking(params: SaveBookingParams, paymentMethods: PaymentMethods, promoCode: PromoCode) {
        // The code is sent only when the promo code payment method is applied.
        if (paymentMethods.promoCode.isApplied) {
            params.promocode = promoCode.code
        }
        params.isUsingCredits = paymentMethods.credits.isApplied
        val loyaltyPaymentMethod = paymentMethods.loyalty
        // Redemption points and their exchange rate are sent together, and only when loyalty
        // payment is applied.
        if (loyaltyPaymentMethod.isApplied) {
            params.loyaltyRedemptionPoints = loyaltyPaymentMethod.appliedPoints.value
            params.loyaltyRedemptionPointsToEurRate = loyaltyPaymentMethod.exchangeRate
        }
    }

    private fun setTotalPrice(params: SaveBookingParams, paymentMethods: PaymentMethods, passengers: List<Passenger>, checkFlights: CheckFlightsResponse) {
        // The price sent excludes insurance, and the currency conversion treats it as euros. For
        // example, 250 to pay with 30 of insurance gives a price of 220, which is then converted
        // to the selected currency.
        val amountToPay = paymentMethods.amountToPay.value
        params.price = amountToPay - passengers.getInsurancePrice(checkFlights)
        params.totalPriceInCurrency = currencyHelper.convertEuroToSelected(params.price ?: 0.0)
    }

    private fun getAdditionalServices(saveBooking: SaveBookingParams): SaveBookingParams.AdditionalServices {
        // Creates the shared AdditionalServices object on first use, so later helpers add to the
        // same instance.
        if (saveBooking.additionalServices == null) {
            saveBooking.additionalServices = SaveBookingParams.AdditionalServices()
        }
        return saveBooking.additionalServices!!
    }

    private fun addBaggageToSaveBooking(params: SaveBookingParams, passengers: List<Passenger>) {
        // A new baggage factory is created per call and builds the baggage entries from the
        // passengers' selections.
        val baggage = SaveBookingBaggageFactory().from(passengers)
        params.baggage = baggage
    }

    private fun addExternalClickId(params: SaveBookingParams) {
        val externalClickId = preferencesHelper.bookingExternalClickId
        // The stored click id is sent only while it is valid for today's date.
        if (externalClickId.isValid(LocalDate.now())) {
            params.externalClickId = externalClickId.id
        }
    }

    private fun addBillingDetails(
        params: SaveBookingParams,
        selectedBillingDetails: SelectedBillingDetails,
        paymentMethods: PaymentMethods,
        contactInfo: ContactInfo
    ) {
        // Nothing is added when no billing details were selected.
        selectedBillingDetails.billingDetails?.let { billingDetails ->
            params.billingDetails = billingInfoParamsFactory.from(billingDetails)
            // Card-holder billing is added only when part of the amount is charged to the card and
            // billing details are required.
            if (!paymentMethods.card.applied.isZero && selectedBillingDetails.isRequired) {
                params.billing = cardHolderBillingDetailsFactory.from(billingDetails, contactInfo)
            }
        }
    }

}
