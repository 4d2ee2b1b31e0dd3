/*
 * Turns booking-flow user actions and network results into analytics events. Each public method
 * asks BookingEventFactory to build an event and passes it to BaseEventHelper.sendEvent. Many
 * events also carry the current StepsEngine.ActiveStep or the last navigation direction, both read
 * from a StepsEngine that is created lazily through a provider function. A few methods do more
 * than send one event: page display also logs a request through RiskifiedHelper, a new booking
 * sends two or three events, check-flight results choose between two events, and initialization
 * above an amount sends a second event. Leaving the flow with only a reason sends its event only
 * after the active step's output is validated asynchronously.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.booking.model.logic.steps.ValidationResult
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.faretypes.connector.FareTypesUpgradeResult
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.faretypes.model.ui.FareTypesVisual
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.treasury.model.logic.Money
import com.skypicker.main.R
import com.evtevia.skypicker.extension.filterAs
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingAncillaryRemoved
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.evtevia.skypicker.logging.event.model.BookingInitialized
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.model.enums.PaymentMethod
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.card.payment.CreditCard

/**
 * Apart from the lazily created engine, the tracker keeps no state, so its methods can be called
 * in any order.
 */
class BookingEventTracker(
        private val factory: BookingEventFactory,
        private val eventHelper: BaseEventHelper,
        private val riskifiedHelper: RiskifiedHelper,
        private val resources: ResourcesHelper,
        private val stepsEngineProvider: () -> StepsEngine
) {

    /**
     * The engine is fetched from the provider on first access of activeStep or
     * lastNavigationDirection, not at construction, so the tracker can exist before the engine
     * does. Kotlin's default lazy mode is synchronized, so the provider runs at most once even
     * under concurrent first access.
     */
    private val stepsEngine: StepsEngine by lazy {
        stepsEngineProvider()
    }

    /**
     * This getter reads the engine on every access, so each event reports the step that is active
     * when the event is built, not the step that was active when the tracker was created.
     */
    private val activeStep: StepsEngine.ActiveStep
        get() = stepsEngine.activeStep

    /**
     * Nullable, and handed to the factory unchanged; this tracker does no defaulting when no
     * navigation has happened yet.
     */
    private val lastNavigationDirection: Booking.Direction?
        get() = stepsEngine.lastNavigationDirection

    fun trackBookingHelpDisplayed(category: Booking.HelpCategory) {
        val event = factory.createBookingHelpDisplayed(category, activeStep)
        eventHelper.sendEvent(event)
    }

    /**
     * Sends the page-displayed event to the analytics helper and also a separate request to
     * RiskifiedHelper. Both are built from the same active step.
     */
    fun trackBookingPageDisplayed() {
        val event = factory.createBookingPageDisplayed(lastNavigationDirection, activeStep)
        eventHelper.sendEvent(event)

        val request = factory.createBookingPageDisplayedRequest(activeStep)
        riskifiedHelper.logRequest(request)
    }

    /**
     * A null passengerNumber is passed through as is. Null is allowed because the parameter type
     * is nullable.
     */
    fun trackBookingInputActivated(attributeNumber: Int, category: Booking.InputCategory, passengerNumber: Int?) {
        val event = factory.createBookingInputActivated(attributeNumber, category, passengerNumber, activeStep)
        eventHelper.sendEvent(event)
    }

    /**
     * This overload and the next one differ only in how the attribute is identified, by name or by
     * number. Both send the changed value together with the active step.
     */
    fun trackBookingInputChanged(attributeName: String, category: Booking.InputCategory, value: String) {
        val event = factory.createBookingInputActivated(attributeName, category, value, activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingInputChanged(attributeNumber: Int, category: Booking.InputCategory, value: String) {
        val event = factory.createBookingInputActivated(attributeNumber, category, value, activeStep)
        eventHelper.sendEvent(event)
    }

    /**
     * Unlike the step-related events above, this and several later events are built without the
     * active step, so they do not touch the engine.
     */
    fun trackBookingErrorUserResponse(category: Booking.ErrorCategory, answer: Booking.Answer) {
        val event = factory.createBookingErrorUserResponse(category, answer)
        eventHelper.sendEvent(event)
    }

    fun trackBookingWarningMoreInfoButtonTapped() {
        val event = factory.createBookingWarningMoreInfoButtonTapped()
        eventHelper.sendEvent(event)
    }

    fun trackBookingDetailExpanded() {
        val event = factory.createBookingDetailExpanded(activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingDetailCollapsed() {
        val event = factory.createBookingDetailCollapsed(activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingSummaryExpanded() {
        val event = factory.createBookingSummaryExpanded(activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingSummaryCollapsed() {
        val event = factory.createBookingSummaryCollapsed(activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingNextButtonPressed() {
        val event = factory.createBookingNextButtonPressed(activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackBookingSaveBookingFailed() {
        val event = factory.createBookingSaveBookingFailed()
        eventHelper.sendEvent(event)
    }

    fun trackBookingSubmittedNotChecked() {
        val event = factory.createBookingSubmittedNotChecked()
        eventHelper.sendEvent(event)
    }

    fun trackBookingSaveBookingResponseReceived(checkFlightsResponse: CheckFlightsResponse) {
        val event = factory.createBookingSaveBookingResponseReceived(checkFlightsResponse)
        eventHelper.sendEvent(event)
    }

    /**
     * Sends immediately with an explicit screen. The one-argument overload further down instead
     * works out missing fields from the active step before sending.
     */
    fun trackBookingLeft(screen: Booking.Screen, reason: BookingErrorShown.Reason) {
        val event = factory.createBookingLeft(screen, reason)
        eventHelper.sendEvent(event)
    }

    fun trackBookingSaveBookingRequest(saveBookingParams: SaveBookingParams, affilAttribution: Attribution, marketingAttribution: Attribution) {
        val event = factory.createBookingSaveBookingRequest(saveBookingParams, affilAttribution, marketingAttribution)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPromoCodeResponse() {
        val event = factory.createBookingPromoCodeResponse()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPromocodeSubmitted() {
        val event = factory.createBookingPromocodeSubmitted()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPromoCodeCleared() {
        val event = factory.createBookingPromocodeCleared()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPromoCodeCollapsed() {
        val event = factory.createBookingPromocodeCollapsed()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPromoCodeExpanded() {
        val event = factory.createBookingPromocodeExpanded()
        eventHelper.sendEvent(event)
    }

    /**
     * The three prices are forwarded unchanged. The old price is an Int while the other two are
     * Doubles, so any rounding of the old price happens before this call.
     */
    fun trackBookingPriceUpdated(oldPrice: Int, newPrice: Double, price: Double) {
        val event = factory.createBookingPriceUpdated(oldPrice, newPrice, price)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentWithCreditsEnabled(totalPrice: Double, priceDescription: String?) {
        val event = factory.createBookingPaymentWithCreditsEnabled(totalPrice, priceDescription)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentWithCreditsDisabled() {
        val event = factory.createBookingPaymentWithCreditsDisabled()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentSuccessful() {
        val event = factory.createBookingPaymentSuccessful()
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentFailed(gatewayPaymentMethod: GatewayPaymentMethod, error: String?, displayError: Boolean, sentForRisk: Boolean) {
        val event = factory.createBookingPaymentFailed(gatewayPaymentMethod, error, displayError, sentForRisk)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentMethodSelected(paymentMethodLog: PaymentMethod) {
        val event = factory.createBookingPaymentMethodSelected(paymentMethodLog)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentConfirmed(state: StepsSummaryViewModel.State, arguments: StepsSummaryViewModel.Arguments, sentForRisk: Boolean) {
        val event = factory.createBookingPaymentConfirmed(state, arguments, sentForRisk)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPaymentConfirmationFailed(response: ConfirmPaymentResponse?, affilAttribution: Attribution, marketingAttribution: Attribution) {
        val event = factory.createBookingPaymentConfirmationFailed(response, affilAttribution, marketingAttribution)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPayButtonPressed(paymentMethods: PaymentMethods, isCreditApplied: Boolean, affilAttribution: Attribution, marketingAttribution: Attribution) {
        val event = factory.createBookingPayButtonPressed(paymentMethods, isCreditApplied, affilAttribution, marketingAttribution)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPassengerListShown() {
        val event = factory.createBookingPassengerListShown()
        eventHelper.sendEvent(event)
    }

    /**
     * The second factory argument, 0 here and 1 in the next method, is the only difference between
     * a regular removal and the Insta variant. The passenger index is passed the same way in both.
     */
    fun trackBookingPassengerRemove(passengerIndex: Int) {
        val event = factory.createBookingPassengerRemove(passengerIndex, 0)
        eventHelper.sendEvent(event)
    }

    fun trackBookingInstaPassengerRemove(passengerIndex: Int) {
        val event = factory.createBookingPassengerRemove(passengerIndex, 1)
        eventHelper.sendEvent(event)
    }

    fun trackBookingPassengerChangeInsurance(passengerIndex: Int, insuranceType: InsuranceType, previousInsuranceType: InsuranceType) {
        val event = factory.createBookingPassengerChangeInsurance(passengerIndex, insuranceType, previousInsuranceType)
        eventHelper.sendEvent(event)
    }

    /**
     * The bag count and the every-passenger flag are supplied by the caller and not recomputed
     * from the passenger.
     */
    fun trackBookingPassengerAdd(bagsCount: Int, everyPassengerHasBag: Boolean, passenger: Passenger) {
        val event = factory.createBookingPassengerAdd(bagsCount, everyPassengerHasBag, passenger)
        eventHelper.sendEvent(event)
    }

    /**
     * Validates the active step's output and keeps only TravelDetailsStep.MissingFields results.
     * Any other validation result produces no event at all. The event is built inside the
     * callback, so activeStep is read again when the result arrives and may differ from the step
     * that was validated.
     */
    fun trackBookingLeft(reason: BookingErrorShown.Reason) {
        activeStep.step.validateOutput()
                .filterAs(ValidationResult.TravelDetailsStep.MissingFields::class.java)
                .subscribeOnIoThread({ validationResult ->
                    val event = factory.createBookingLeft(reason, validationResult.fieldValidation, activeStep)
                    eventHelper.sendEvent(event)
                })
    }

    /**
     * Always sends the added-to-cart event and then the new-booking event, in that order.
     */
    fun trackNewBooking(arguments: StepsViewModel.Arguments) {
        val addedTocart = factory.createAddedToCart(arguments)
        eventHelper.sendEvent(addedTocart)

        val newBooking = factory.createBookingNew(arguments)
        eventHelper.sendEvent(newBooking)

        // The initialized-from-search event is sent only when the itinerary has a tracking pixel.
        // With a null pixel, only two events are sent.
        if (arguments.travelItinerary.trackingPixel != null) {
            val booking = factory.createBookingInitializedFromSearch(arguments)
            eventHelper.sendEvent(booking)
        }
    }

    /**
     * The initialized event built here is sent and also reused as the input of the follow-up
     * event, so both carry the same booking data.
     */
    fun trackBookingInitialized(state: StepsViewModel.State, passengers: List<Passenger>, amountToPay: Money) {
        val event = factory.createBookingInitialized(state, passengers)
        eventHelper.sendEvent(event)

        // The comparison is strict. An amount of exactly 300 sends one event, while 301 sends the
        // initialized event plus the 300 variant.
        if (amountToPay.value > 300) {
            trackBookingInitialized300(event)
        }
    }

    /**
     * Casting null to CheckFlightsResponse? selects the factory overload that takes a response. A
     * bare null would be ambiguous, because a String second-argument overload also exists, as used
     * below.
     */
    fun trackBookingErrorShown(reason: String) {
        val event = factory.createBookingErrorShown(reason, null as CheckFlightsResponse?)
        eventHelper.sendEvent(event)
    }

    /**
     * Sends the reason's string value through the same response overload, with no response
     * attached.
     */
    fun trackBookingErrorShown(reason: BookingErrorShown.Reason) {
        val event = factory.createBookingErrorShown(reason.value, null as CheckFlightsResponse?)
        eventHelper.sendEvent(event)
    }

    fun trackBookingErrorShown(reason: BookingErrorShown.Reason, message: BookingErrorShown.Message) {
        val event = factory.createBookingErrorShown(reason.value, message.value)
        eventHelper.sendEvent(event)
    }

    /**
     * A null breadcrumb is replaced with an empty string, so the String overload is always chosen
     * and never receives null.
     */
    fun trackBookingErrorShown(reason: BookingErrorShown.Reason, breadcrumb: String?) {
        val event = factory.createBookingErrorShown(reason.value, breadcrumb ?: "")
        eventHelper.sendEvent(event)
    }

    /**
     * The response may be null, in which case this behaves like the reason-only overload above.
     */
    fun trackBookingErrorShown(reason: BookingErrorShown.Reason, response: CheckFlightsResponse?) {
        val event = factory.createBookingErrorShown(reason.value, response)
        eventHelper.sendEvent(event)
    }

    fun trackBookingCheckFlightRequest(scriptAttribution: String?, scriptFid: Int, scriptTransactionId: Int) {
        val event = factory.createBookingCheckFlightRequest(scriptAttribution, scriptFid, scriptTransactionId)
        eventHelper.sendEvent(event)
    }

    fun trackBookingCheckFlightInvalidFlights() {
        val event = factory.createBookingCheckFlightInvalidFlights()
        eventHelper.sendEvent(event)
    }

    /**
     * Exactly one of the two events is sent. The response's own check of flights and transfers
     * decides whether it is reported as checked or as failed.
     */
    fun trackBookingCheckFlightFinished(checkFlightsResponse: CheckFlightsResponse) {
        if (checkFlightsResponse.areFlightsAndTransfersChecked()) {
            val event = factory.createBookingCheckFlightFinishedChecked(checkFlightsResponse)
            eventHelper.sendEvent(event)
        } else {
            val event = factory.createBookingCheckFlightFinishedFailed(checkFlightsResponse)
            eventHelper.sendEvent(event)
        }
    }

    fun trackBookingCheckFlightFailed() {
        val event = factory.createBookingCheckFlightFailed()
        eventHelper.sendEvent(event)
    }

    fun trackBookingAbandonmentShown() {
        val event = factory.createBookingAbandonmentShown()
        eventHelper.sendEvent(event)
    }

    fun trackBookingAbandonmentShownDecidedToAbandon() {
        val event = factory.createBookingAbandonmentShownDecidedToAbandon()
        eventHelper.sendEvent(event)
    }

    fun trackBookingAbandonmentShownDecidedToStay() {
        val event = factory.createBookingAbandonmentShownDecidedToStay()
        eventHelper.sendEvent(event)
    }

    /**
     * The status is a localized string from resources, not a flag. For example, a null card makes
     * card?.cardNumber null, isNullOrEmpty returns true, and value_failed is sent. A card with a
     * non-empty number sends value_success.
     */
    fun trackBookingCardScanFinished(card: CreditCard?) {
        val scanStatus = resources.getString(
                if (card?.cardNumber.isNullOrEmpty()) R.string.value_failed else R.string.value_success
        )
        val event = factory.createBookingCardScanFinished(scanStatus)
        eventHelper.sendEvent(event)
    }

    fun trackBookingCardScanShown() {
        val event = factory.createBookingCardScanShown()
        eventHelper.sendEvent(event)
    }

    fun trackBookingCardScanStarted() {
        val event = factory.createBookingCardScanStarted()
        eventHelper.sendEvent(event)
    }

    fun trackAppShareTapOnShareButton(source: Source, journeyType: String) {
        val event = factory.createAppShareTapOnShareButton(source, journeyType, activeStep)
        eventHelper.sendEvent(event)
    }

    fun trackAppShareSharingDismissed(source: Source, journeyType: String) {
        val event = factory.createAppShareSharingDismissed(source, journeyType, activeStep)
        eventHelper.sendEvent(event)
    }

    /**
     * A confirmed share is reported through the four-argument createAppShareTapOnShareButton
     * overload, which adds the share type to the source, journey type and active step.
     */
    fun trackAppShareSharingConfirmed(source: Source, type: String, journeyType: String) {
        val event = factory.createAppShareTapOnShareButton(source, type, journeyType, activeStep)
        eventHelper.sendEvent(event)
    }

    /**
     * The payment type is an Int passed straight to the factory. This class does no mapping of it.
     */
    fun trackFirebaseBeginCheckout(paymentType: Int) {
        val event = factory.createFirebaseBeginCheckout(paymentType)
        eventHelper.sendEvent(event)
    }

    fun trackFirebaseEcommercePurchase(paymentType: Int, checkFlightsResponse: CheckFlightsResponse) {
        val event = factory.createFirebaseEcommercePurchase(paymentType, checkFlightsResponse)
        eventHelper.sendEvent(event)
    }

    /**
     * Takes the same state and passengers as trackBookingInitialized but builds a separate event,
     * so callers must invoke both if both are wanted.
     */
    fun trackFacebookInitiateCheckout(state: StepsViewModel.State, passengers: List<Passenger>) {
        val event = factory.createFacebookInitiateCheckout(state, passengers)
        eventHelper.sendEvent(event)
    }

    fun trackFacebookPurchase(state: StepsSummaryViewModel.State) {
        val event = factory.createFacebookPurchase(state)
        eventHelper.sendEvent(event)
    }

    /**
     * Added ancillaries go through the factory with the full Money value. The matching removal
     * below builds its event directly.
     */
    fun trackBookingAncillaryAdded(type: EventHelper.AncillaryType, passengerNumber: Int, price: Money, quantity: Int) {
        val event = factory.createBookingAncillaryAdded(type.value, passengerNumber, price, quantity)
        eventHelper.sendEvent(event)
    }

    fun trackBookingAncillaryRemoved(type: EventHelper.AncillaryType, passengerNumber: Int, price: Money, quantity: Int) {
        // Built without the factory and with only the numeric price value, so any currency held in
        // Money is not passed on here.
        val event = BookingAncillaryRemoved(type.value, passengerNumber, price.value, quantity)
        eventHelper.sendEvent(event)
    }

    /**
     * The reported bundle price is the fare type's total plus the difference. For example, a total
     * of 50.0 with a difference of -10.0 reports 40.0, wrapped back into Money.
     */
    fun trackFareTypeChanged(fareType: FareType, differenceFromCurrentFareType: Double) {
        val bundlePrice = fareType.price.total.value + differenceFromCurrentFareType
        // The fixed 0 is passed as the second factory argument, as in the service-package event
        // below.
        val event = factory.createBookingFareTypeAdded(fareType, 0, Money.from(bundlePrice))
        eventHelper.sendEvent(event)
    }

    fun trackServicePackageChanged(servicePackage: ServicePackage) {
        val event = factory.createBookingServicePackageAdded(servicePackage, 0)
        eventHelper.sendEvent(event)
    }

    /**
     * A fare-type tooltip being shown is reported as an info-expanded event keyed by the feature
     * type.
     */
    fun trackFareTypeTooltipShown(type: FareTypesVisual.FeatureType) {
        val event = factory.createBookingInfoExpanded(type)
        eventHelper.sendEvent(event)
    }

    fun trackLoyaltyPointsRedeemed() {
        val event = factory.createBookingCompassPointsRedeemed()
        eventHelper.sendEvent(event)
    }

    fun trackFareTypesUpgradeModalDisplayed() {
        val event = factory.createFareTypesUpgradeModalDisplayed()
        eventHelper.sendEvent(event)
    }

    /**
     * The upgrade result is forwarded whole, and the factory decides which option it records.
     */
    fun trackFareTypesUpgradeModalOptionChosen(result: FareTypesUpgradeResult) {
        val event = factory.createFareTypesUpgradeModalOptionChosen(result)
        eventHelper.sendEvent(event)
    }

    /**
     * Called only from trackBookingInitialized, and only when the amount exceeds 300. It derives
     * its event from the initialized event that has already been sent.
     */
    private fun trackBookingInitialized300(initialized: BookingInitialized) {
        val event = factory.createBookingInitialized300(initialized)
        eventHelper.sendEvent(event)
    }
}
