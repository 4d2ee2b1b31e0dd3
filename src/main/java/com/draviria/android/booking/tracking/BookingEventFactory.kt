/*
 * Builds the tracking and analytics event objects sent during the flight booking flow, from search
 * handoff through payment confirmation, failure and abandonment. Each public create method
 * combines the arguments its caller passes in with live booking state, read through private getter
 * properties over the injected engines and preferences. None of these properties caches anything,
 * so an event reflects the engines' state at the moment it is built, and two reads in one method
 * go back to the engine each time. Most events receive commonProperties, taken from the stored
 * search type and session ids. The two event types from the feature tracking package receive
 * runningCommonProperties instead. Private helpers at the end map step tags, insurance types and
 * fare or package plans onto tracking enums, and format route times for the Firebase events.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.airHelpPlus
import com.draviria.android.ancillaries.model.logic.booking.blueRibbon
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.ancillaries.tracking.BookingSeatingEventFactory
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.extension.journeyTypeId
import com.draviria.android.booking.extension.sectors
import com.draviria.android.booking.extension.youAppiItemId
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.cabinClassesEventRepresentation
import com.draviria.android.booking.model.bookflight.totalBaggagePrice
import com.draviria.android.booking.model.bookflight.logic.getInsurancePrice
import com.draviria.android.booking.model.bookflight.logic.getInsuranceBasicCount
import com.draviria.android.booking.model.bookflight.logic.getInsurancePlusCount
import com.draviria.android.booking.model.bookflight.logic.getCheckedBagsCount
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.booking.model.bookflight.network.PassengerParams
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.viewmodel.steps.base.BaseBookingViewModel
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.extension.resolveAttributionProperties
import com.draviria.android.deeplink.extension.bookingAttributionProperties
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.faretypes.connector.FareTypesUpgradeResult
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.faretypes.model.ui.FareTypesVisual
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.treasury.model.extension.formatInSelected
import com.draviria.android.treasury.model.logic.Money
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.jsonNameValue
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.event.model.AppShareSharingConfirmed
import com.evtevia.skypicker.logging.event.model.AppShareSharingDismissed
import com.evtevia.skypicker.logging.event.model.AppShareTapOnShareButton
import com.evtevia.skypicker.logging.event.model.BookingAbandonmentShown
import com.evtevia.skypicker.logging.event.model.BookingAbandonmentShownDecidedToAbandon
import com.evtevia.skypicker.logging.event.model.BookingAbandonmentShownDecidedToStay
import com.evtevia.skypicker.logging.event.model.BookingAncillaryAdded
import com.evtevia.skypicker.logging.event.model.BookingCardScanFinished
import com.evtevia.skypicker.logging.event.model.BookingCardScanShown
import com.evtevia.skypicker.logging.event.model.BookingCardScanStarted
import com.evtevia.skypicker.logging.event.model.BookingCheckFlightFailed
import com.evtevia.skypicker.logging.event.model.BookingCheckFlightFinishedCheckFailed
import com.evtevia.skypicker.logging.event.model.BookingCheckFlightFinishedChecked
import com.evtevia.skypicker.logging.event.model.BookingCheckFlightInvalidFlights
import com.evtevia.skypicker.logging.event.model.BookingCheckFlightRequest
import com.evtevia.skypicker.logging.event.model.BookingCompassPointsRedeemed
import com.evtevia.skypicker.logging.event.model.BookingDetailCollapsed
import com.evtevia.skypicker.logging.event.model.BookingDetailExpanded
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.evtevia.skypicker.logging.event.model.BookingErrorUserResponse
import com.evtevia.skypicker.logging.event.model.BookingHelpDisplayed
import com.evtevia.skypicker.logging.event.model.BookingInfoExpanded
import com.evtevia.skypicker.logging.event.model.BookingInitialized
import com.evtevia.skypicker.logging.event.model.BookingInitialized300
import com.draviria.android.feature.tracking.event.model.BookingInitializedFromSearch
import com.evtevia.skypicker.logging.event.model.BookingInputActivated
import com.evtevia.skypicker.logging.event.model.BookingInputChanged
import com.evtevia.skypicker.logging.event.model.BookingLeft
import com.evtevia.skypicker.logging.event.model.BookingNew
import com.evtevia.skypicker.logging.event.model.BookingNextButtonPressed
import com.evtevia.skypicker.logging.event.model.BookingPageDisplayed
import com.evtevia.skypicker.logging.event.model.BookingPassengerAdd
import com.evtevia.skypicker.logging.event.model.BookingPassengerChangeInsurance
import com.evtevia.skypicker.logging.event.model.BookingPassengerListShown
import com.evtevia.skypicker.logging.event.model.BookingPassengerRemove
import com.evtevia.skypicker.logging.event.model.BookingPayButtonPressed
import com.evtevia.skypicker.logging.event.model.BookingPaymentConfirmationFailed
import com.evtevia.skypicker.logging.event.model.BookingPaymentConfirmed
import com.evtevia.skypicker.logging.event.model.BookingPaymentFailed
import com.evtevia.skypicker.logging.event.model.BookingPaymentMethodSelected
import com.evtevia.skypicker.logging.event.model.BookingPaymentSuccessful
import com.evtevia.skypicker.logging.event.model.BookingPaymentWithCreditsDisabled
import com.evtevia.skypicker.logging.event.model.BookingPaymentWithCreditsEnabled
import com.evtevia.skypicker.logging.event.model.BookingPriceUpdated
import com.evtevia.skypicker.logging.event.model.BookingPromocodeCleared
import com.evtevia.skypicker.logging.event.model.BookingPromocodeCollapsed
import com.evtevia.skypicker.logging.event.model.BookingPromocodeExpanded
import com.evtevia.skypicker.logging.event.model.BookingPromocodeResponse
import com.evtevia.skypicker.logging.event.model.BookingPromocodeSubmitted
import com.evtevia.skypicker.logging.event.model.BookingSaveBookingFailed
import com.evtevia.skypicker.logging.event.model.BookingSaveBookingRequest
import com.evtevia.skypicker.logging.event.model.BookingSaveBookingResponseReceived
import com.evtevia.skypicker.logging.event.model.BookingSubmittedNotChecked
import com.evtevia.skypicker.logging.event.model.BookingSummaryCollapsed
import com.evtevia.skypicker.logging.event.model.BookingSummaryExpanded
import com.evtevia.skypicker.logging.event.model.BookingWarningMoreInfoButtonTapped
import com.evtevia.skypicker.logging.event.model.FacebookAddedToCart
import com.evtevia.skypicker.logging.event.model.FacebookInitiateCheckout
import com.draviria.android.feature.tracking.event.model.FacebookPurchase
import com.evtevia.skypicker.logging.event.model.FareTypesUpgradeModalDisplayed
import com.evtevia.skypicker.logging.event.model.FareTypesUpgradeModalOptionChosen
import com.evtevia.skypicker.logging.event.model.FirebaseBeginCheckout
import com.evtevia.skypicker.logging.event.model.FirebaseEcommercePurchase
import com.evtevia.skypicker.logging.event.model.SearchProperties
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent as RunningBookingLogEvent
import com.draviria.android.feature.tracking.event.model.SearchProperties as RunningSearchProperties
import com.evtevia.skypicker.logging.event.model.enums.ExpandedTooltip
import com.evtevia.skypicker.logging.event.model.enums.FareTypesUpgradeModalOption
import com.evtevia.skypicker.logging.event.model.enums.PaymentMethod
import com.evtevia.skypicker.logging.event.model.enums.SelectedFareType
import com.evtevia.skypicker.logging.event.model.enums.SelectedServicePackage
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.logging.event.model.enums.Type

import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

/**
 * Holds no mutable state of its own; every constructor dependency is a read-only collaborator and
 * every property below is a computed getter, so one instance can serve the whole booking flow
 * without being reset between steps.
 */
class BookingEventFactory(
    private val preferencesHelper: PreferencesHelper,
    private val resourcesHelper: ResourcesHelper,
    private val moshi: Moshi,
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val attributionEngine: AttributionEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val loyaltyPointsEngine: LoyaltyPointsEngine,
    private val loginEngine: LoginEngine,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingSeatingEventFactory: BookingSeatingEventFactory,
    private val passengersEngine: PassengersEngine,
    private val tripInfoEngine: TripInfoEngine,
    private val paymentErrorsEngine: PaymentErrorsEngine,
    private val featureConfig: FeatureConfig,
    private val promoCodeEngine: PromoCodeEngine,
) {

    /**
     * Goes through the paymentMethods getter to the engine on every access; a method that reads it
     * twice may see two different amounts if the engine changes in between.
     */
    private val amountToPay: Money
        get() = paymentMethods.amountToPay

    /**
     * Inside createBookingPayButtonPressed a parameter with the same name shadows this property,
     * so that method mixes the passed-in object with values read through amountToPay.
     */
    private val paymentMethods: PaymentMethods
        get() = paymentMethodsEngine.paymentMethods

    /**
     * Read only by createBookingAncillaryAdded, which takes the fare type and service package
     * plans from it to fill the selected-plan fields.
     */
    private val selectedAncBundle: BookingAncillariesEngine.SelectedAncBundle
        get() = bookingAncillariesEngine.selectedAncBundle

    /**
     * Nullable; its plan is handed to ServicePackage.getPrice in createBookingPaymentConfirmed and
     * createBookingServicePackageAdded, so a null package passes a null plan into that price
     * lookup.
     */
    private val selectedFareTypeServicePackage: ServicePackage?
        get() = bookingAncillariesEngine.getSelectedFareTypeServicePackage()

    /**
     * Builds a new instance on every access from three preference values, so events built after
     * the stored session ids change carry the new ids; no event shares an instance with another.
     */
    private val commonProperties: BaseBookingLogEvent.CommonProperties
        get() = BaseBookingLogEvent.CommonProperties(
            searchType = preferencesHelper.bookingSearchType,
            bookingSessionId = preferencesHelper.bookingSessionId,
            searchSessionId = preferencesHelper.bookingSearchSessionId
        )

    // The same properties for feature/tracking's events (BookingInitializedFromSearch, FacebookPurchase).
    private val runningCommonProperties: RunningBookingLogEvent.CommonProperties
        get() = commonProperties.run { RunningBookingLogEvent.CommonProperties(searchType, bookingSessionId, searchSessionId) }

    /**
     * Balance of loyalty points from the payment methods, as opposed to usedCompassPoints, which
     * is the part applied to this payment.
     */
    private val compassPointsAmount: Int
        get() = paymentMethods.loyalty.points.value

    /**
     * Tier level of the current wallet user, re-queried from loyaltyWalletEngine each time an
     * event reads it.
     */
    private val customerTier: Int
        get() = loyaltyWalletEngine.getUserTier().level

    /**
     * Points applied to the current payment; createBookingCompassPointsRedeemed reports this value
     * as its compassPointsAmount.
     */
    private val usedCompassPoints: Int
        get() = paymentMethods.loyalty.appliedPoints.value

    /**
     * Null when the engine has no points or no total; the safe-call chain stops at the first
     * missing link instead of throwing.
     */
    private val compassPointsEarned: Int?
        get() = loyaltyPointsEngine.getPoints()?.getTotal()?.value

    /**
     * Current passenger list from the engine; createBookingInitialized and
     * createFacebookInitiateCheckout take their own passengers parameter instead of this.
     */
    private val passengers: List<Passenger>
        get() = passengersEngine.passengers

    /**
     * Reads the holder's current value at call time; the route-based fields of several events
     * index into its outbound routes and need at least one.
     */
    private val tripInfo: TripInfo
        get() = tripInfoEngine.tripInfo.value

    /**
     * Used only for the night counts of the Firebase events, while their dates and airports come
     * from tripInfo.
     */
    private val travelItinerary: TravelItinerary
        get() = tripInfoEngine.travelItinerary.value

    /**
     * BAGS_PROMOTION only while the stored bags-banner-available flag is set, otherwise null, so
     * events leave the field empty when no tip was offered.
     */
    private val travelTipType: Booking.TravelTipType?
        get() = if (preferencesHelper.bookingAddBagsBannerAvailable) {
            Booking.TravelTipType.BAGS_PROMOTION
        } else {
            null
        }

    /**
     * Reported separately from travelTipType: a tip can be offered (type set) without being
     * applied (this one null).
     */
    private val travelTipApplied: Booking.TravelTipApplied?
        get() = if (preferencesHelper.bookingAddBagsBannerApplied) {
            Booking.TravelTipApplied.BAGS_PROMOTION
        } else {
            null
        }

    /**
     * Switches getPaymentErrorReason and createBookingPaymentConfirmationFailed between the
     * engine's structured payment errors and the reason or JSON they are given.
     */
    private val isUnifiedPaymentErrorsEnabled: Boolean
        get() = featureConfig.isBookingUnifiedPaymentErrorsEnabled

    /**
     * Errors the engine kept from the last payment response; only read when the unified-errors
     * flag is on.
     */
    private val paymentRespondErrors: List<ConfirmPaymentResponse.Errors>
        get() = paymentErrorsEngine.paymentRespondErrors

    // Reads the tracked values out of a search result itinerary.
    private class TravelItineraryEventFactory(private val itinerary: TravelItinerary) {

        /**
         * First sector flagged isReturn, then its first segment; null for itineraries with no
         * return sector or when that sector has no segments, which makes the event's returnDate
         * null.
         */
        val returnDepartureTime: Long?
            get() = itinerary.sectors.find { it.isReturn }?.segments?.firstOrNull()?.departureTime

        /**
         * Takes the last outbound sector's last segment, so for a multi-leg outbound trip it is
         * the final destination, not the first stop; throws NoSuchElementException if every sector
         * is a return sector or that sector has no segments.
         */
        val lastDestinationAirportCode: String
            get() = itinerary.sectors.last { !it.isReturn }.segments.last().flyTo

        /**
         * Requires at least one sector with one segment; first() throws NoSuchElementException on
         * an empty list.
         */
        val departureAirportCode: String
            get() = itinerary.sectors.first().segments.first().flyFrom

        /**
         * Same segment as departureAirportCode; createBookingInitializedFromSearch formats it
         * without any unit conversion.
         */
        val departureTime: Long
            get() = itinerary.sectors.first().segments.first().departureTime

        val uniqueId: String
            get() = itinerary.uniqueId

        /**
         * An itinerary without a booking token yields an empty string rather than null.
         */
        val bookingToken: String
            get() = itinerary.bookingToken.orEmpty()

        val price: Double
            get() = itinerary.price.toDouble()

        /**
         * Only MULTICITY and NOMAD searches fill this field, with the search type's value; every
         * other travel type reports null.
         */
        val type2: String?
            get() {
                return when (val itineraryType = itinerary.travelType) {
                    SearchType.MULTICITY, SearchType.NOMAD -> itineraryType.value
                    else -> null
                }
            }
    }

    /**
     * Turns a chosen search result into the event fired when booking starts from search; the
     * airports, dates, id, price and token come from the itinerary, and only the passenger count
     * comes from the caller.
     */
    fun createBookingInitializedFromSearch(
        travelItinerary: TravelItinerary,
        numPassengers: Int,
    ): BookingInitializedFromSearch {

        // Each getter of the wrapper walks the itinerary's sectors again; the wrapper itself only
        // keeps the reference.
        val itineraryFactory = TravelItineraryEventFactory(travelItinerary)

        // Locale.ROOT keeps the digits and separators of the dd-MM-yyyy date independent of the
        // device locale, so both date fields always have the same shape.
        val departureDate = unitsHelper.formatTimeWithPattern(
            localDateTime = itineraryFactory.departureTime.toLocalDateTime(),
            pattern = "dd-MM-yyyy",
            locale = Locale.ROOT
        )

        // Formatted with the same pattern as the departure date; the whole chain gives null when
        // the itinerary has no return sector.
        val returnDate = itineraryFactory
            .returnDepartureTime
            ?.toLocalDateTime()
            ?.let { time ->
                unitsHelper.formatTimeWithPattern(
                    localDateTime = time,
                    pattern = "dd-MM-yyyy",
                    locale = Locale.ROOT
                )
            }

        // Uses runningCommonProperties because this event type belongs to the feature tracking
        // package and expects that package's CommonProperties.
        return BookingInitializedFromSearch(
            from = itineraryFactory.departureAirportCode,
            to = itineraryFactory.lastDestinationAirportCode,
            departure = departureDate,
            returnDate = returnDate,
            flightsId = itineraryFactory.uniqueId,
            price = itineraryFactory.price,
            passengers = numPassengers,
            bookingToken = itineraryFactory.bookingToken,
            type2 = itineraryFactory.type2,
            commonProperties = runningCommonProperties
        )
    }

    /**
     * stepIndex comes from the step's position, and screen from the tag mapping in
     * getBookingScreen.
     */
    fun createBookingHelpDisplayed(
        category: Booking.HelpCategory,
        activeStep: StepsEngine.ActiveStep,
    ): BookingHelpDisplayed {
        return BookingHelpDisplayed(
            stepIndex = activeStep.position,
            screen = getBookingScreen(activeStep),
            helpCategory = category,
            commonProperties = commonProperties
        )
    }

    /**
     * field is a string resource id whose text becomes fieldName; the event takes nothing from
     * stepNumber. The compiler picks this overload over the Int-field one that returns
     * BookingInputChanged by the third argument's type, Int? here against String there.
     */
    fun createBookingInputActivated(
        field: Int,
        category: Booking.InputCategory,
        stepNumber: Int?,
        activeStep: StepsEngine.ActiveStep,
    ): BookingInputActivated {
        return BookingInputActivated(
            fieldName = resourcesHelper.getString(field),
            inputCategory = category,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Returns BookingInputChanged despite the method name; this overload takes the field name as
     * plain text, while the next one resolves a string resource id.
     */
    fun createBookingInputActivated(
        attributeName: String,
        category: Booking.InputCategory,
        value: String,
        activeStep: StepsEngine.ActiveStep,
    ): BookingInputChanged {
        return BookingInputChanged(
            fieldName = attributeName,
            inputCategory = category,
            screen = getBookingScreen(activeStep),
            value = value,
            commonProperties = commonProperties
        )
    }

    /**
     * Same event as the String overload above, but fieldName is the text of the resource id, so it
     * follows the app language.
     */
    fun createBookingInputActivated(
        field: Int,
        category: Booking.InputCategory,
        value: String,
        activeStep: StepsEngine.ActiveStep,
    ): BookingInputChanged {
        return BookingInputChanged(
            fieldName = resourcesHelper.getString(field),
            inputCategory = category,
            screen = getBookingScreen(activeStep),
            value = value,
            commonProperties = commonProperties
        )
    }

    /**
     * creditsAvailable is a 0 or 1 flag for credit support, not a count. fareTypeSupported is true
     * whenever fare types info is present.
     */
    fun createBookingPageDisplayed(
        direction: Booking.Direction?,
        activeStep: StepsEngine.ActiveStep,
    ): BookingPageDisplayed {
        // usedInstaPaxCount counts the engine's insta passengers at display time, not those
        // actually added to the booking.
        return BookingPageDisplayed(
            stepIndex = activeStep.position,
            direction = direction,
            screen = getBookingScreen(activeStep),
            usedInstaPaxCount = passengersEngine.instaPassengers.size,
            creditsAvailable = (if (paymentMethods.credits.isSupported) 1 else 0),
            classes = tripInfo.cabinClassesEventRepresentation,
            fareTypeSupported = ancillariesEngine.ancInfoBundle.fareTypesInfo != null,
            customerTier = customerTier,
            compassPointsAmount = compassPointsAmount,
            commonProperties = commonProperties
        )
    }

    /**
     * The screen value is form-encoded with URLEncoder in UTF-8, so a space becomes '+', before it
     * fills the second %s; bookingSessionId fills the first %s as stored. Both values are read
     * when the string is built.
     */
    fun createBookingPageDisplayedRequest(activeStep: StepsEngine.ActiveStep): String {
        return String.format(
            "https://travel.example/booking?bookingSessionId=%s&activeStep=%s",
            preferencesHelper.bookingSessionId,
            URLEncoder.encode(getBookingScreen(activeStep).value, "utf-8")
        )
    }

    /**
     * Records the user's answer to an error dialog; the category and answer enums are passed
     * through unchanged.
     */
    fun createBookingErrorUserResponse(
        category: Booking.ErrorCategory,
        answer: Booking.Answer,
    ): BookingErrorUserResponse {
        return BookingErrorUserResponse(
            errorCategory = category,
            answer = answer,
            commonProperties = commonProperties
        )
    }

    /**
     * name is the text of the value_tat string resource, so it follows the app language.
     */
    fun createBookingWarningMoreInfoButtonTapped(): BookingWarningMoreInfoButtonTapped {
        return BookingWarningMoreInfoButtonTapped(
            name = resourcesHelper.getString(R.string.value_tat),
            commonProperties = commonProperties
        )
    }

    /**
     * Carries only the screen; unlike the summary events below it has no stepIndex.
     */
    fun createBookingDetailExpanded(activeStep: StepsEngine.ActiveStep): BookingDetailExpanded {
        return BookingDetailExpanded(
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Counterpart of createBookingDetailExpanded, with the same single screen field.
     */
    fun createBookingDetailCollapsed(activeStep: StepsEngine.ActiveStep): BookingDetailCollapsed {
        return BookingDetailCollapsed(
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Summary events carry both the step position and its mapped screen.
     */
    fun createBookingSummaryExpanded(activeStep: StepsEngine.ActiveStep): BookingSummaryExpanded {
        return BookingSummaryExpanded(
            stepIndex = activeStep.position,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Mirrors createBookingSummaryExpanded field for field.
     */
    fun createBookingSummaryCollapsed(activeStep: StepsEngine.ActiveStep): BookingSummaryCollapsed {
        return BookingSummaryCollapsed(
            stepIndex = activeStep.position,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Reports only the screen; the step position is not included.
     */
    fun createBookingNextButtonPressed(activeStep: StepsEngine.ActiveStep): BookingNextButtonPressed {
        return BookingNextButtonPressed(
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Logs the save-booking response: errors are serialized to a JSON string, and the four check
     * flags come straight from the response's predicate methods.
     */
    fun createBookingSaveBookingResponseReceived(
        checkFlightsResponse: CheckFlightsResponse,
    ): ILogEvent {
        // A parameterized Map<String, Any> type lets Moshi look up a map adapter that writes
        // errors as a JSON object; Moshi needs the type arguments to pick adapters for keys and
        // values.
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        return BookingSaveBookingResponseReceived(
            status = checkFlightsResponse.status,
            message = checkFlightsResponse.msg,
            msg = checkFlightsResponse.message,
            errors = moshi.adapter<Any>(type).toJson(checkFlightsResponse.errors),
            flightsChecked = checkFlightsResponse.areFlightsChecked(),
            transfersChecked = checkFlightsResponse.areTransfersChecked(),
            flightsInvalid = checkFlightsResponse.areFlightsInvalid(),
            transfersInvalid = checkFlightsResponse.areTransfersInvalid(),
            bookingID = checkFlightsResponse.booking_id,
            commonProperties = commonProperties
        )
    }

    /**
     * Logs the save-booking request. passengers is the JSON of the params array, and promocode is
     * the length of the code, not its text: "ABC123" gives 6, and no code gives 0.
     */
    fun createBookingSaveBookingRequest(
        saveBookingParams: SaveBookingParams,
        affilAttribution: Attribution,
        marketingAttribution: Attribution,
    ): BookingSaveBookingRequest {
        // Attribution properties are resolved from the two attributions the caller passes in,
        // while bookingAttributionProperties is read from attributionEngine itself.
        return BookingSaveBookingRequest(
            bookingToken = saveBookingParams.bookingToken,
            lang = saveBookingParams.lang,
            locale = saveBookingParams.locale,
            currency = saveBookingParams.currency,
            acceptedDuplicate = saveBookingParams.isOverrideDuplicateBookingWarningAccepted,
            passengers = moshi.adapter(Array<PassengerParams>::class.java)
                .toJson(saveBookingParams.passengers),
            promocode = saveBookingParams.promocode?.length ?: 0,
            externalClickId = saveBookingParams.externalClickId,
            attributionProperties = attributionEngine.resolveAttributionProperties(
                affilAttribution = affilAttribution,
                marketingAttribution = marketingAttribution
            ),
            bookingAttributionProperties = attributionEngine.bookingAttributionProperties,
            commonProperties = commonProperties
        )
    }

    /**
     * msg is null when the promo code has no message.
     */
    fun createBookingPromoCodeResponse(): BookingPromocodeResponse {
        // Reads the promo code value once, so message, status and threshold come from one
        // snapshot; amount is read separately from the payment methods' applied promo code.
        val promoCode = promoCodeEngine.promoCode.value
        return BookingPromocodeResponse(
            msg = promoCode.message?.jsonNameValue,
            status = promoCode.status.jsonNameValue,
            amount = paymentMethods.promoCode.applied.value,
            promocodePriceThreshold = promoCode.threshold,
            commonProperties = commonProperties
        )
    }

    /**
     * productId is a string resource id; its text becomes the reason, and both prices are logged
     * as given.
     */
    fun createBookingPriceUpdated(
        productId: Int,
        oldPrice: Double,
        newPrice: Double,
    ): BookingPriceUpdated {
        return BookingPriceUpdated(
            reason = resourcesHelper.getString(productId),
            from = oldPrice,
            to = newPrice,
            commonProperties = commonProperties
        )
    }

    /**
     * price is the amount to pay rounded to the nearest whole number and sent as text: 149.6 gives
     * "150" and 149.4 gives "149".
     */
    fun createBookingPaymentSuccessful(): BookingPaymentSuccessful {
        // Only the card's isSupported flag is read from this local.
        val creditCard = paymentMethods.card

        return BookingPaymentSuccessful(
            status = resourcesHelper.getString(R.string.value_success),
            price = amountToPay.value.roundToInt().toString(),
            paymentMethod = paymentMethods.appliedGateway.eventLog.value,
            paymentOSEnabled = creditCard.isSupported,
            usedInstaPaxCount = passengersEngine.instaPassengers.size,
            customerTier = customerTier,
            compassPointsAmount = compassPointsAmount,
            usedCompassPoints = usedCompassPoints,
            compassPointsEarned = compassPointsEarned,
            commonProperties = commonProperties
        )
    }

    /**
     * Logs the enum's value string, not the enum itself.
     */
    fun createBookingPaymentMethodSelected(paymentMethodLog: PaymentMethod) =
        BookingPaymentMethodSelected(
            paymentMethod = paymentMethodLog.value,
            commonProperties = commonProperties
        )

    /**
     * A null errorType becomes "" before getPaymentErrorReason, which returns the joined engine
     * errors instead whenever unified errors are on and the engine holds any.
     */
    fun createBookingPaymentFailed(
        gatewayPaymentMethod: GatewayPaymentMethod,
        errorType: String?,
        isFirstAttempt: Boolean,
        isRetryable: Boolean,
    ) = BookingPaymentFailed(
        paymentMethod = gatewayPaymentMethod.eventLog.value,
        reason = getPaymentErrorReason(reason = errorType.orEmpty()),
        paymentOSEnabled = isFirstAttempt,
        creditsUsed = isRetryable,
        customerTier = customerTier,
        compassPointsAmount = compassPointsAmount,
        usedCompassPoints = usedCompassPoints,
        compassPointsEarned = compassPointsEarned,
        commonProperties = commonProperties
    )

    /**
     * Builds the richest event, sent once payment is confirmed. It mixes the contact person from
     * the arguments, check-flight data from the state, and trip, passenger, payment, ancillary,
     * loyalty and attribution values read from the engines at this moment.
     */
    fun createBookingPaymentConfirmed(
        state: StepsSummaryViewModel.State,
        arguments: StepsSummaryViewModel.Arguments,
        isCreditCardPaymentNotSaved: Boolean
    ): ILogEvent {
        // UTC keeps the birth year from shifting with the device time zone when the birthday
        // instant lies near a year boundary.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Nullable here; the !! on the next line throws NullPointerException when the contact
        // person or the birthday is missing, and it also smart-casts contactPerson to non-null for
        // the field reads below.
        val contactPerson = arguments.contactInfo.contactPerson
        // birthday is used directly as epoch milliseconds.
        calendar.timeInMillis = contactPerson?.birthday!!

        // Only the year is logged, as birthYear.
        val year = calendar.get(Calendar.YEAR)
        // Taken from the summary state, as opposed to the trip data, which comes from
        // tripInfoEngine.
        val checkFlight = state.checkFlight
        // The response's carrier types joined with the default ", " separator, so ["a", "b"]
        // becomes "a, b".
        val carrierTypesForCheckFlights = getCarrierTypesForCheckFlights(checkFlight)
        // The ancillary selections are read once here so each field below uses the same snapshot;
        // selectedFareType is null when no fare type was chosen, which also makes
        // fareTypeSupported false.
        val selectedFareType = bookingAncillariesEngine.getSelectedFareType()
        // Its price is looked up with the plan of selectedFareTypeServicePackage, so the same
        // package can report different prices under different fare types.
        val selectedServicePackage = bookingAncillariesEngine.getSelectedServicePackage()
        // airHelpPlus and blueRibbon are nullable; their prices are null when those products were
        // not selected.
        val selectedThirdPartyAncillaries = bookingAncillariesEngine.getSelectedThirdPartyAnc()
        // Supplies both the serialized seat options and the seating basePrice and serviceFee
        // fields.
        val selectedSeating = bookingAncillariesEngine.getSelectedSeating()
        // The attributions come from the summary state, while createBookingPayButtonPressed and
        // createBookingPaymentConfirmationFailed get theirs as parameters.
        val affiliateAttribution = state.affilAttribution
        val marketingAttribution = state.marketingAttribution

        // outboundRoutes[0] throws IndexOutOfBoundsException on an empty outbound list.
        // anyInsurance is true only for a strictly positive insurance price, and the price
        // is computed twice from the same passengers. timestamp is the device wall
        // clock in millis at the moment the event is built. servicePackagePrice depends on the
        // plan of the fare type's service package, which may be null.
        return BookingPaymentConfirmed(
            title = contactPerson.title,
            name = contactPerson.name,
            surname = contactPerson.surname,
            nationality = contactPerson.nationality,
            birthYear = year,
            email = loginEngine.email,
            contactEmail = preferencesHelper.savedEmail,
            containsHiddenFlights = tripInfo.containsHiddenRoutes(),
            totalPrice = amountToPay.value,
            bagsPrice = passengers.totalBaggagePrice,
            formattedPrice = currencyHelper.formatInSelected(amountToPay),
            source = tripInfo.outboundRoutes[0].departureAirport,
            destination = tripInfo.outboundRoutes.last().arrivalAirport,
            sandbox = checkFlight.sandbox,
            journeyTypeId = checkFlight.journeyTypeId,
            segmentCount = tripInfo.countJourneySegments(),
            passengers = passengers.size,
            journeySegments = tripInfo.countJourneySegments(),
            sourceCountry = tripInfo.outboundRoutes[0].departureCountry,
            destinationCountry = tripInfo.outboundRoutes.last().arrivalCountry,
            departureTime = tripInfo.outboundRoutes[0].departureTime,
            arrivalTime = tripInfo.outboundRoutes.last().arrivalTime,
            bookingId = checkFlight.booking_id,
            transferInJourney = checkFlight.transfers.isNullOrEmpty().not(),
            usedPromocode = promoCodeEngine.promoCode.value.code,
            usedCredits = paymentMethods.credits.applied.isZero.not(),
            anyInsurance = passengers.getInsurancePrice(checkFlight) > 0.0,
            insurancePrice = passengers.getInsurancePrice(checkFlight),
            insuranceBasicCount = passengers.getInsuranceBasicCount(),
            insurancePlusCount = passengers.getInsurancePlusCount(),
            infants = passengers.count { it.isInfant() },
            children = passengers.count { it.isChild() },
            adults = passengers.count { it.isAdult() },
            bags = passengers.getCheckedBagsCount(),
            airlines = state.checkFlight.flightAirlineIds,
            carrierTypes = carrierTypesForCheckFlights,
            newsletterEnabled = if (isCreditCardPaymentNotSaved) 1 else 0,
            timestamp = System.currentTimeMillis(),
            itemId = tripInfo.youAppiItemId,
            paymentMethod = paymentMethods.appliedGateway.eventLog.value,
            paymentOSEnabled = paymentMethods.card.isSupported,
            usedInstaPaxCount = passengersEngine.instaPassengers.size,
            airHelpPlusPrice = selectedThirdPartyAncillaries.airHelpPlus?.price?.total?.value,
            blueRibbonBagsPrice = selectedThirdPartyAncillaries.blueRibbon?.price?.total?.value,
            seatingTypes = bookingSeatingEventFactory.serializeOptions(
                seatingList = selectedSeating.selectedItems
            ),
            basePrice = selectedSeating.basePrice.value,
            serviceFee = selectedSeating.serviceFee.value,
            classes = tripInfo.cabinClassesEventRepresentation,
            fareType = selectedFareType?.plan?.toString(),
            fareTypePrice = selectedFareType?.price?.total?.value,
            servicePackage = selectedServicePackage?.plan?.toString(),
            servicePackagePrice = selectedServicePackage?.getPrice(selectedFareTypeServicePackage?.plan)?.total?.value,
            fareTypeSupported = selectedFareType != null,
            customerTier = customerTier,
            compassPointsAmount = compassPointsAmount,
            usedCompassPoints = usedCompassPoints,
            compassPointsEarned = compassPointsEarned,
            frontendUserId = preferencesHelper.bookingFrontendUserId,
            travelTipType = travelTipType,
            travelTipApplied = travelTipApplied,
            attributionProperties = attributionEngine.resolveAttributionProperties(
                affilAttribution = affiliateAttribution,
                marketingAttribution = marketingAttribution
            ),
            bookingAttributionProperties = attributionEngine.bookingAttributionProperties,
            commonProperties = commonProperties
        )
    }

    /**
     * reason is chosen by the unified-errors flag: when it is on, the order state's errors are
     * joined if the chain down to them is non-null, otherwise the whole response is written as
     * JSON; when it is off, the JSON is always used.
     */
    fun createBookingPaymentConfirmationFailed(
        response: ConfirmPaymentResponse?,
        affilAttribution: Attribution,
        marketingAttribution: Attribution,
    ): BookingPaymentConfirmationFailed {
        // An empty but present error list joins to "" and so does not reach the JSON branch; only
        // a null response, order state or error list does.
        val message = if (isUnifiedPaymentErrorsEnabled) {
            // The joined text is each error's toString separated by ", ", from getScroogeErrors at
            // the end of the class.
            response?.orderState?.errors?.getScroogeErrors() ?: moshi
                .adapter(ConfirmPaymentResponse::class.java)
                .toJson(response)
        } else {
            // With the flag off the full response JSON becomes the reason, whatever errors it
            // holds.
            moshi
                .adapter(ConfirmPaymentResponse::class.java)
                .toJson(response)
        }
        return BookingPaymentConfirmationFailed(
            reason = message,
            attributionProperties = attributionEngine.resolveAttributionProperties(
                affilAttribution,
                marketingAttribution
            ),
            bookingAttributionProperties = attributionEngine.bookingAttributionProperties,
            commonProperties = commonProperties
        )
    }

    /**
     * price, payment method and card support come from the paymentMethods parameter, which shadows
     * the property of the same name; formattedPrice goes through amountToPay and so reads the
     * engine's current payment methods.
     */
    fun createBookingPayButtonPressed(
        paymentMethods: PaymentMethods,
        isCreditCardPaymentNotSaved: Boolean,
        affilAttribution: Attribution,
        marketingAttribution: Attribution,
    ): BookingPayButtonPressed {
        // Local alias of the parameter's card, used only for its isSupported flag.
        val creditCard = paymentMethods.card

        // newsletterEnabled stays a Boolean here, while createBookingPaymentConfirmed turns the
        // same argument into 1 or 0.
        return BookingPayButtonPressed(
            containsHiddenFlights = tripInfo.containsHiddenRoutes(),
            price = paymentMethods.amountToPay.value,
            formattedPrice = currencyHelper.formatInSelected(
                money = amountToPay
            ),
            paymentMethod = paymentMethods.appliedGateway.eventLog.value,
            paymentOSEnabled = creditCard.isSupported,
            usedInstaPaxCount = passengersEngine.instaPassengers.size,
            newsletterEnabled = isCreditCardPaymentNotSaved,
            customerTier = customerTier,
            compassPointsAmount = compassPointsAmount,
            usedCompassPoints = usedCompassPoints,
            compassPointsEarned = compassPointsEarned,
            frontendUserId = preferencesHelper.bookingFrontendUserId,
            travelTipType = travelTipType,
            travelTipApplied = travelTipApplied,
            attributionProperties = attributionEngine.resolveAttributionProperties(
                affilAttribution,
                marketingAttribution
            ),
            bookingAttributionProperties = attributionEngine.bookingAttributionProperties,
            commonProperties = commonProperties
        )
    }

    /**
     * Both insurance values go through getBookingInsuranceType, so the event records old and new
     * choices in the tracking enum.
     */
    fun createBookingPassengerChangeInsurance(
        number: Int,
        insuranceType: InsuranceType,
        previousInsuranceType: InsuranceType,
    ): BookingPassengerChangeInsurance {
        return BookingPassengerChangeInsurance(
            index = number,
            type = insuranceType.getBookingInsuranceType(),
            previousInsurance = previousInsuranceType.getBookingInsuranceType(),
            commonProperties = commonProperties
        )
    }

    /**
     * Logs a passenger as entered. birthdate and documentExpiration are formatted with zone offset
     * by "yyyy-MM-dd HH:mm:ss Z" and are null when the source value is null; documentHasExpiration
     * is true for any non-null expiration.
     */
    fun createBookingPassengerAdd(passengerNumber: Int, instaBook: Boolean, passenger: Passenger) =
        BookingPassengerAdd(
            index = passengerNumber,
            instabooking = instaBook,
            title = passenger.title,
            name = passenger.name,
            middlename = passenger.middleName,
            surname = passenger.surname,
            birthdate = passenger.birthday?.toLocalDateTime()?.let {
                // Unlike the date-only formats in this class, no locale is passed here.
                unitsHelper.formatTimeWithPattern(
                    localDateTime = it,
                    pattern = "yyyy-MM-dd HH:mm:ss Z"
                )
            },
            nationality = passenger.nationality,
            documentHasExpiration = passenger.expiration != null,
            documentExpiration = passenger.expiration?.convertSecondsToMillis()
                ?.toLocalDateTime()?.let {
                    // expiration goes through convertSecondsToMillis before toLocalDateTime;
                    // birthday above is converted directly.
                    unitsHelper.formatTimeWithPattern(
                        localDateTime = it,
                        pattern = "yyyy-MM-dd HH:mm:ss Z"
                    )
                },
            documentNumber = passenger.cardno,
            commonProperties = commonProperties
        )

    /**
     * Names and counts use the same type filters, so each count matches its list. [A wrong, B
     * empty, C wrong] gives "A, C", 2, "B", 1; a validation without a field name appears as "null"
     * in the joined text.
     */
    fun createBookingLeft(
        reason: BookingErrorShown.Reason,
        validatedFields: List<FieldValidation>,
        activeStep: StepsEngine.ActiveStep,
    ): BookingLeft {
        return BookingLeft(
            screen = getBookingScreen(activeStep),
            reason = reason,
            errorFieldNames = validatedFields.getFieldsWithError().joinToString(),
            errorFieldsCount = validatedFields.filter { it.type == FieldValidation.Type.WRONG_VALUE }.size,
            missingFieldNames = validatedFields.getFieldsWithMissingValues().joinToString(),
            missingFieldsCount = validatedFields.filter { it.type == FieldValidation.Type.EMPTY }.size,
            frontendUserId = preferencesHelper.bookingFrontendUserId,
            commonProperties = commonProperties
        )
    }

    /**
     * For leaving a screen without validation results: both name lists are empty strings and both
     * counts 0.
     */
    fun createBookingLeft(
        screen: Booking.Screen,
        reason: BookingErrorShown.Reason,
    ): BookingLeft {
        return BookingLeft(
            screen = screen,
            reason = reason,
            errorFieldNames = "",
            errorFieldsCount = 0,
            missingFieldNames = "",
            missingFieldsCount = 0,
            frontendUserId = preferencesHelper.bookingFrontendUserId,
            commonProperties = commonProperties
        )
    }

    /**
     * eurPrice and the formatted price both come from the accepted price; only formattedPrice is
     * shown in the selected currency.
     */
    fun createBookingNew(arguments: StepsViewModel.Arguments): BookingNew {
        return BookingNew(
            bookingToken = arguments.bookingToken,
            eurPrice = arguments.acceptedPrice.price,
            formattedPrice = currencyHelper.formatInSelected(arguments.acceptedPrice.price),
            commonProperties = commonProperties
        )
    }

    /**
     * Delegates to the itinerary overload, taking the passenger count from the accepted price.
     */
    fun createBookingInitializedFromSearch(arguments: BaseBookingViewModel.BaseArguments): BookingInitializedFromSearch {
        return createBookingInitializedFromSearch(
            travelItinerary = arguments.travelItinerary,
            numPassengers = arguments.acceptedPrice.passengers
        )
    }

    /**
     * documentNeed becomes the string "null" when the check response carries no document flag,
     * because toString on a null reference gives "null". noBagsItinerary is true when baggage info is
     * missing. disablePixel is always true for this event.
     */
    fun createBookingInitialized(
        state: StepsViewModel.State,
        passengers: List<Passenger>,
    ): BookingInitialized {

        // Null when document_options or document_need is absent; it is turned into text below
        // without a null check.
        val flag = state.checkFlight.document_options?.document_need?.flag

        // One entry per flight, later joined with ", " into carrierTypes, whereas
        // createBookingPaymentConfirmed uses the response's own carrierTypes list.
        val vehicleTypes = state.checkFlight.flights.map { it.vehicleType }

        // segmentCount counts check-flight sectors and journeySegments counts flights; source,
        // destination and times need at least one outbound route, since outboundRoutes[0] and
        // last() throw on an empty list.
        return BookingInitialized(
            source = tripInfo.outboundRoutes[0].departureAirport,
            destination = tripInfo.outboundRoutes.last().arrivalAirport,
            price = amountToPay.value,
            formattedPrice = currencyHelper.formatInSelected(amountToPay),
            sourceCountry = tripInfo.outboundRoutes[0].departureCountry,
            destinationCountry = tripInfo.outboundRoutes.last().arrivalCountry,
            departureTime = tripInfo.outboundRoutes[0].departureTime,
            arrivalTime = tripInfo.outboundRoutes.last().arrivalTime,
            layovers = tripInfo.outboundTransfers.size,
            bookingToken = state.bookingToken,
            documentNeed = flag.toString(),
            passengers = passengers.size,
            journeyType = state.checkFlight.journeyTypeId,
            segmentCount = state.checkFlight.sectors.size,
            journeySegments = state.checkFlight.flights.size,
            noBagsItinerary = !(state.checkFlight.baggage?.hasCheckedBag ?: false),
            infants = passengers.count { it.isInfant() },
            children = passengers.count { it.isChild() },
            adults = passengers.count { it.isAdult() },
            bags = passengers.getCheckedBagsCount(),
            airlines = state.checkFlight.flightAirlineIds,
            carrierTypes = vehicleTypes.joinToString(),
            containsHiddenFlights = tripInfo.containsHiddenRoutes(),
            classes = tripInfo.cabinClassesEventRepresentation,
            itemId = state.checkFlight.youAppiItemId,
            disablePixel = true,
            frontendUserId = preferencesHelper.bookingFrontendUserId,
            travelTipApplied = travelTipApplied,
            travelTipType = travelTipType,
            commonProperties = commonProperties
        )
    }

    /**
     * Keeps WRONG_VALUE entries and maps each to its nested field name; an entry without a field
     * name maps to null, not dropped.
     */
    private fun List<FieldValidation>.getFieldsWithError(): List<String?> {
        val wrongValues = filter { it.type == FieldValidation.Type.WRONG_VALUE }
        return wrongValues.map { it.fieldName?.fieldName }
    }

    /**
     * Same as getFieldsWithError but for EMPTY entries, so missing names line up with
     * missingFieldsCount.
     */
    private fun List<FieldValidation>.getFieldsWithMissingValues(): List<String?> {
        val missingValues = filter { it.type == FieldValidation.Type.EMPTY }
        return missingValues.map { it.fieldName?.fieldName }
    }

    /**
     * Keeps routes whose isHidden is false or null; only an explicit true hides a route.
     */
    private fun List<TripInfo.Route>.getNonHidden(): List<TripInfo.Route> {
        return filter { route -> route.isHidden != true }
    }

    /**
     * message prefers the response's message over its msg via getErrorMessage, and reason may be
     * replaced by the engine's payment errors in getPaymentErrorReason; a null response gives ""
     * and null errors.
     */
    fun createBookingErrorShown(
        reason: String,
        response: CheckFlightsResponse?,
    ): BookingErrorShown {
        return BookingErrorShown(
            reason = getPaymentErrorReason(reason = reason),
            message = response.getErrorMessage(),
            errors = response?.errors,
            commonProperties = commonProperties
        )
    }

    /**
     * Unlike the response overload, reason is logged as given, without passing through
     * getPaymentErrorReason.
     */
    fun createBookingErrorShown(
        reason: String,
        message: String,
    ): BookingErrorShown {
        return BookingErrorShown(
            reason = reason,
            message = message,
            errors = null,
            commonProperties = commonProperties
        )
    }

    fun createBookingCheckFlightRequest(
        requestId: String?,
        flights: Int,
        transfers: Int,
    ): BookingCheckFlightRequest {
        return BookingCheckFlightRequest(
            bookingToken = requestId,
            passengers = flights,
            bagsCount = transfers,
            commonProperties = commonProperties
        )
    }

    /**
     * Same four flags as createBookingCheckFlightFinishedFailed; only the event type tells the
     * outcomes apart.
     */
    fun createBookingCheckFlightFinishedChecked(checkFlightsResponse: CheckFlightsResponse): BookingCheckFlightFinishedChecked {
        return BookingCheckFlightFinishedChecked(
            flightsChecked = checkFlightsResponse.areFlightsChecked(),
            transfersChecked = checkFlightsResponse.areTransfersChecked(),
            flightsInvalid = checkFlightsResponse.areFlightsInvalid(),
            transfersInvalid = checkFlightsResponse.areTransfersInvalid(),
            commonProperties = commonProperties
        )
    }

    /**
     * Built with the same four response predicates as the Checked event.
     */
    fun createBookingCheckFlightFinishedFailed(checkFlightsResponse: CheckFlightsResponse): BookingCheckFlightFinishedCheckFailed {
        return BookingCheckFlightFinishedCheckFailed(
            flightsChecked = checkFlightsResponse.areFlightsChecked(),
            transfersChecked = checkFlightsResponse.areTransfersChecked(),
            flightsInvalid = checkFlightsResponse.areFlightsInvalid(),
            transfersInvalid = checkFlightsResponse.areTransfersInvalid(),
            commonProperties = commonProperties
        )
    }

    /**
     * The currency is fixed to "EUR" alongside the accepted price, and contentId is the booking
     * token.
     */
    fun createAddedToCart(arguments: StepsViewModel.Arguments): FacebookAddedToCart {
        return FacebookAddedToCart(
            valueToSum = arguments.acceptedPrice.price,
            contentId = arguments.bookingToken,
            fbCurrency = "EUR",
            commonProperties = commonProperties
        )
    }

    /**
     * source, journey type and mapped screen are all the tap event carries.
     */
    fun createAppShareTapOnShareButton(source: Source, journeyType: String, activeStep: StepsEngine.ActiveStep): AppShareTapOnShareButton {
        return AppShareTapOnShareButton(
            source = source,
            journeyType = journeyType,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * This overload, with the extra type argument, returns the sharing-confirmed event rather than
     * the tap event.
     */
    fun createAppShareTapOnShareButton(
        source: Source,
        type: String,
        journeyType: String,
        activeStep: StepsEngine.ActiveStep,
    ): AppShareSharingConfirmed {
        return AppShareSharingConfirmed(
            source = source,
            type = type,
            journeyType = journeyType,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Same fields as the tap event, for a share sheet that was closed without sharing.
     */
    fun createAppShareSharingDismissed(source: Source, journeyType: String, activeStep: StepsEngine.ActiveStep): AppShareSharingDismissed {
        return AppShareSharingDismissed(
            source = source,
            journeyType = journeyType,
            screen = getBookingScreen(activeStep),
            commonProperties = commonProperties
        )
    }

    /**
     * Counts age groups from the passengers argument, not from the engine's list used by
     * createFacebookPurchase.
     */
    fun createFacebookInitiateCheckout(
        state: StepsViewModel.State,
        passengers: List<Passenger>,
    ) = FacebookInitiateCheckout(
        contentId = state.bookingToken,
        tripProperties = tripInfo.toTripProperties(),
        searchProperties = SearchProperties(
            numberOfInfants = passengers.count { it.isInfant() },
            numberOfChildren = passengers.count { it.isChild() },
            numberOfAdults = passengers.count { it.isAdult() }
        ),
        commonProperties = commonProperties
    )

    /**
     * Uses the feature tracking package's SearchProperties and runningCommonProperties; contentId
     * is the booking id, and the value is the amount to pay with the currency fixed to "EUR".
     */
    fun createFacebookPurchase(state: StepsSummaryViewModel.State) =
        FacebookPurchase(
            contentId = state.checkFlight.booking_id,
            tripProperties = tripInfo.toTripProperties(),
            searchProperties = RunningSearchProperties(
                numberOfInfants = passengers.count { it.isInfant() },
                numberOfChildren = passengers.count { it.isChild() },
                numberOfAdults = passengers.count { it.isAdult() }
            ),
            currency = "EUR",
            valueToSum = amountToPay.value,
            commonProperties = runningCommonProperties
        )

    fun createBookingPromocodeSubmitted() =
        BookingPromocodeSubmitted(commonProperties = commonProperties)

    fun createBookingPromocodeCleared() =
        BookingPromocodeCleared(commonProperties = commonProperties)

    fun createBookingPromocodeCollapsed() =
        BookingPromocodeCollapsed(commonProperties = commonProperties)

    fun createBookingPromocodeExpanded() =
        BookingPromocodeExpanded(commonProperties = commonProperties)

    fun createBookingSaveBookingFailed() =
        BookingSaveBookingFailed(commonProperties = commonProperties)

    fun createBookingSubmittedNotChecked() =
        BookingSubmittedNotChecked(commonProperties = commonProperties)

    /**
     * amount and currency are logged as passed; currency may be null.
     */
    fun createBookingPaymentWithCreditsEnabled(credits: Double, currency: String?) =
        BookingPaymentWithCreditsEnabled(
            amount = credits,
            currency = currency,
            commonProperties = commonProperties
        )

    fun createBookingPaymentWithCreditsDisabled() =
        BookingPaymentWithCreditsDisabled(commonProperties = commonProperties)

    fun createBookingPassengerListShown() =
        BookingPassengerListShown(commonProperties = commonProperties)

    fun createBookingPassengerRemove(passengerId: Int, passengersTotal: Int) =
        BookingPassengerRemove(
            index = passengerId,
            wasInstaPassenger = passengersTotal,
            commonProperties = commonProperties
        )

    /**
     * Wraps an already built BookingInitialized; no field is read again from the engines.
     */
    fun createBookingInitialized300(bookingInitialized: BookingInitialized): BookingInitialized300 {
        return BookingInitialized300(
            bookingInitialized = bookingInitialized,
            commonProperties = commonProperties
        )
    }

    fun createBookingCheckFlightInvalidFlights() =
        BookingCheckFlightInvalidFlights(commonProperties = commonProperties)

    fun createBookingCheckFlightFailed() =
        BookingCheckFlightFailed(commonProperties = commonProperties)

    fun createBookingAbandonmentShown() =
        BookingAbandonmentShown(commonProperties = commonProperties)

    fun createBookingAbandonmentShownDecidedToAbandon() =
        BookingAbandonmentShownDecidedToAbandon(commonProperties = commonProperties)

    fun createBookingAbandonmentShownDecidedToStay() =
        BookingAbandonmentShownDecidedToStay(commonProperties = commonProperties)

    fun createBookingCardScanFinished(status: String) =
        BookingCardScanFinished(
            status = status,
            commonProperties = commonProperties
        )

    fun createBookingCardScanShown() =
        BookingCardScanShown(commonProperties = commonProperties)

    fun createBookingCardScanStarted() =
        BookingCardScanStarted(commonProperties = commonProperties)

    /**
     * Each selected plan is mapped to its tracking enum, giving null when nothing is selected;
     * price takes the Money's numeric value only, without its currency.
     */
    fun createBookingAncillaryAdded(
        type: Type,
        selected: Int,
        price: Money,
        spaceForPassengers: Int,
    ) = BookingAncillaryAdded(
        type = type,
        index = selected,
        price = price.value,
        passengers = spaceForPassengers,
        selectedFareType = getSelectedFareTypeToTrack(selectedAncBundle.fareType),
        selectedServicePackage = getSelectedServicePackageToTrack(selectedAncBundle.servicePackage),
        customerTier = customerTier,
        compassPointsAmount = compassPointsAmount,
        compassPointsEarned = compassPointsEarned,
    )

    /**
     * The when over FareType.Plan has no else, so a new plan constant stops this from compiling
     * until it is mapped; one passenger is always reported.
     */
    fun createBookingFareTypeAdded(
        type: FareType,
        selected: Int,
        price: Money,
    ) = createBookingAncillaryAdded(
        type = when (type.plan) {
            FareType.Plan.SAVER -> Type.SAVER
            FareType.Plan.STANDARD -> Type.STANDARD
            FareType.Plan.FLEXI -> Type.FLEXI
        },
        selected = selected,
        price = price,
        spaceForPassengers = 1
    )

    /**
     * The price is the package's total under the currently selected fare type's package plan, the
     * same lookup as servicePackagePrice in createBookingPaymentConfirmed.
     */
    fun createBookingServicePackageAdded(type: ServicePackage, selected: Int) =
        createBookingAncillaryAdded(
            type = when (type.plan) {
                ServicePackage.Plan.BASIC -> Type.BASIC
                ServicePackage.Plan.PLUS -> Type.PLUS
                ServicePackage.Plan.PREMIUM -> Type.PREMIUM
            },
            selected = selected,
            price = type.getPrice(selectedFareTypeServicePackage?.plan).total,
            spaceForPassengers = 1
        )

    /**
     * The screen is always FARE_TYPES; each tooltip feature maps one to one onto an
     * ExpandedTooltip value.
     */
    fun createBookingInfoExpanded(type: FareTypesVisual.FeatureType) =
        BookingInfoExpanded(
            screen = Booking.Screen.FARE_TYPES,
            servicePackageInfo = when (type) {
                FareTypesVisual.FeatureType.CANCELLATION -> ExpandedTooltip.CANCELLATION
                FareTypesVisual.FeatureType.REBOOKING -> ExpandedTooltip.REBOOKING
                FareTypesVisual.FeatureType.KIWI_SERVICES -> ExpandedTooltip.KIWI_SERVICES
            }
        )

    /**
     * Reports the applied points (usedCompassPoints), not the wallet balance.
     */
    fun createBookingCompassPointsRedeemed() =
        BookingCompassPointsRedeemed(
            compassPointsAmount = usedCompassPoints,
            commonProperties
        )

    fun createFareTypesUpgradeModalDisplayed() =
        FareTypesUpgradeModalDisplayed(commonProperties)

    /**
     * Only Upgrade carries a price, the standard fare's total, which is null if fare types info or
     * any link below it is missing; Continue and Close log null.
     */
    fun createFareTypesUpgradeModalOptionChosen(result: FareTypesUpgradeResult) =
        FareTypesUpgradeModalOptionChosen(
            option = when (result) {
                FareTypesUpgradeResult.Continue -> FareTypesUpgradeModalOption.CONTINUE
                FareTypesUpgradeResult.Upgrade -> FareTypesUpgradeModalOption.UPGRADE
                FareTypesUpgradeResult.Close -> FareTypesUpgradeModalOption.CLOSE
            },
            price =
                when (result) {
                    // Read from ancillariesEngine at the moment the option is chosen.
                    FareTypesUpgradeResult.Upgrade -> ancillariesEngine.ancInfoBundle.fareTypesInfo?.standardFare?.price?.total?.value
                    else -> null
                },
            commonProperties
        )

    /**
     * Dates, origin and destination come from tripInfo, while the night count comes from
     * travelItinerary; contentType reuses the stored search type.
     */
    fun createFirebaseBeginCheckout(paxCount: Int): FirebaseBeginCheckout {
        return FirebaseBeginCheckout(
            currency = currencyHelper.selectedCurrencyCode,
            price = amountToPay.value,
            startDate = getStartDate(tripInfo),
            endDate = getEndDate(tripInfo),
            numberOfNights = getNightsInDestination(travelItinerary),
            numberOfPassengers = paxCount,
            origin = getOrigin(tripInfo),
            destination = getDestination(tripInfo),
            contentType = commonProperties.searchType
        )
    }

    /**
     * coupon is whether a promo code is applied, not the code; transactionId is the booking id
     * from the check response.
     */
    fun createFirebaseEcommercePurchase(
        paxCount: Int,
        checkFlightsResponse: CheckFlightsResponse,
    ): FirebaseEcommercePurchase {
        return FirebaseEcommercePurchase(
            coupon = paymentMethods.promoCode.isApplied,
            currency = currencyHelper.selectedCurrencyCode,
            value = amountToPay.value,
            startDate = getStartDate(tripInfo),
            endDate = getEndDate(tripInfo),
            numberOfNights = getNightsInDestination(travelItinerary),
            numberOfPassengers = paxCount,
            origin = getOrigin(tripInfo),
            destination = getDestination(tripInfo),
            transactionId = checkFlightsResponse.booking_id
        )
    }

    /**
     * The when has no else, so a new step tag must be mapped here before this compiles;
     * TravelDetails reports as OVERVIEW and Summary as FINISH.
     */
    private fun getBookingScreen(step: StepsEngine.ActiveStep) =
        when (step.step.tag) {
            StepsEngine.IStepTag.Tag.TravelDetails -> Booking.Screen.OVERVIEW
            StepsEngine.IStepTag.Tag.FareTypes -> Booking.Screen.FARE_TYPES
            StepsEngine.IStepTag.Tag.ServicePackage -> Booking.Screen.SERVICE_PACKAGES
            StepsEngine.IStepTag.Tag.Ancillaries -> Booking.Screen.ANCILLARIES
            StepsEngine.IStepTag.Tag.Payment -> Booking.Screen.PAYMENT
            StepsEngine.IStepTag.Tag.Summary -> Booking.Screen.FINISH
        }

    /**
     * Maps each app insurance value to the same-named tracking value, NOT_SELECTED included.
     */
    private fun InsuranceType.getBookingInsuranceType() =
        when (this) {
            InsuranceType.TRAVEL_PLUS -> Booking.InsuranceType.TRAVEL_PLUS
            InsuranceType.TRAVEL_BASIC -> Booking.InsuranceType.TRAVEL_BASIC
            InsuranceType.NONE -> Booking.InsuranceType.NONE
            InsuranceType.NOT_SELECTED -> Booking.InsuranceType.NOT_SELECTED
        }

    /**
     * Joins with the default ", " separator; an empty list gives "".
     */
    private fun getCarrierTypesForCheckFlights(checkFlight: CheckFlightsResponse): String {
        return checkFlight.carrierTypes.joinToString()
    }

    /**
     * A null plan, meaning no fare type selected, stays null instead of defaulting to a plan.
     */
    private fun getSelectedFareTypeToTrack(plan: FareType.Plan?): SelectedFareType? {
        return when (plan) {
            FareType.Plan.SAVER -> SelectedFareType.SAVER
            FareType.Plan.STANDARD -> SelectedFareType.STANDARD
            FareType.Plan.FLEXI -> SelectedFareType.FLEXI
            null -> null
        }
    }

    /**
     * Same null handling as getSelectedFareTypeToTrack, for service package plans.
     */
    private fun getSelectedServicePackageToTrack(plan: ServicePackage.Plan?): SelectedServicePackage? {
        return when (plan) {
            ServicePackage.Plan.BASIC -> SelectedServicePackage.BASIC
            ServicePackage.Plan.PLUS -> SelectedServicePackage.PLUS
            ServicePackage.Plan.PREMIUM -> SelectedServicePackage.PREMIUM
            null -> null
        }
    }

    /**
     * Prefers message when it is non-empty, falls back to msg, then to "": message "" with msg "X"
     * gives "X"; a null receiver gives "".
     */
    private fun CheckFlightsResponse?.getErrorMessage(): String {
        return if (this?.message.isNullOrEmpty().not()) {
            this?.message.orEmpty()
        } else {
            this?.msg.orEmpty()
        }
    }

    /**
     * Takes the first outbound route whether or not it is hidden, unlike getEndDate and
     * getDestination, which skip hidden routes.
     */
    private fun getStartDate(tripInfo: TripInfo): String {
        return tripInfo.outboundRoutes.first().departureTimeUtc.firebaseDateFormat()
    }

    /**
     * Ends at the last visible inbound route if there is one, else at the last visible outbound
     * route; if every outbound route is hidden, last() throws NoSuchElementException.
     */
    private fun getEndDate(tripInfo: TripInfo): String {
        return if (tripInfo.inboundRoutes.getNonHidden().isNotEmpty()) {
            tripInfo.inboundRoutes.getNonHidden().last().arrivalTimeUtc.firebaseDateFormat()
        } else {
            tripInfo.outboundRoutes.getNonHidden().last().arrivalTimeUtc.firebaseDateFormat()
        }
    }

    /**
     * First outbound route's departure airport, hidden or not; throws on an empty list.
     */
    private fun getOrigin(tripInfo: TripInfo): String {
        return tripInfo.outboundRoutes.first().departureAirport
    }

    /**
     * Last visible outbound route, so a hidden final leg does not count as the destination.
     */
    private fun getDestination(tripInfo: TripInfo): String {
        return tripInfo.outboundRoutes.getNonHidden().last().arrivalAirport
    }

    /**
     * The Long is passed through convertSecondsToMillis before toLocalDateTime, and Locale.ROOT
     * keeps the yyyy-MM-dd output independent of the device locale.
     */
    private fun Long.firebaseDateFormat() = unitsHelper.formatTimeWithPattern(
        localDateTime = this
            .convertSecondsToMillis()
            .toLocalDateTime(),
        pattern = "yyyy-MM-dd", locale = Locale.ROOT
    )

    /**
     * Sum over all sectors; sectors with 3 and 0 nights give 3, and an itinerary without sectors
     * gives 0.
     */
    private fun getNightsInDestination(itinerary: TravelItinerary) =
        itinerary.sectors.sumOf { sector -> sector.nightsInDestination }

    /**
     * Uses the engine's joined payment errors only when the flag is on and at least one error is
     * stored; otherwise the given reason passes through unchanged.
     */
    private fun getPaymentErrorReason(reason: String): String {
        return if (isUnifiedPaymentErrorsEnabled && paymentRespondErrors.isNotEmpty()) {
            paymentRespondErrors.getScroogeErrors()
        } else {
            reason
        }
    }

    /**
     * Each error's toString joined with ", "; an empty list yields "".
     */
    private fun List<ConfirmPaymentResponse.Errors>.getScroogeErrors() = joinToString { error -> error.toString() }
}
