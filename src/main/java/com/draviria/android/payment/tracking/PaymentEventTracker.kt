/*
 * Turns payment-screen user actions into booking analytics events by delegating each one to
 * BookingEventTracker. Card field edits report only the length of each value's string form, tagged
 * with a localized attribute name and the payment-info input category. Promo code edits instead
 * pass the typed text through. Credits tracking adds the currency code currently selected in
 * ICurrencyHelper.
 */
package com.draviria.android.payment.tracking

import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.logic.PromoCode
import com.draviria.android.payment.model.logic.method.CreditsPaymentMethod
import com.skypicker.main.R
import com.draviria.android.feature.tracking.event.model.enums.Booking.HelpCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.evtevia.skypicker.logging.event.model.enums.PaymentMethod

import io.card.payment.CreditCard

class PaymentEventTracker(
    private val bookingEventTracker: BookingEventTracker,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper
) {

    /**
     * The promo code's presence picks the event: present is reported as expanded, absent as
     * collapsed.
     */
    fun trackPromoCodeToggle(promoCode: PromoCode) {
        if (promoCode.isPresent) {
            bookingEventTracker.trackBookingPromoCodeExpanded()
        } else {
            bookingEventTracker.trackBookingPromoCodeCollapsed()
        }
    }

    fun trackPromoCodeSubmitted() {
        bookingEventTracker.trackBookingPromocodeSubmitted()
    }

    fun trackPromoCodeCleared() {
        bookingEventTracker.trackBookingPromoCodeCleared()
    }

    /**
     * The attribute name is resolved from string resources on every call.
     */
    fun trackPromoCodeEdited(value: String) {
        trackInputChanged(attribute = resources.getString(R.string.attribute_promocode), value = value)
    }

    /**
     * The Int is sent as its decimal string, so a length of 16 is reported as "16".
     */
    fun trackPaymentSetupEdited(attribute: String, value: Int) {
        trackInputChanged(attribute, value.toString())
    }

    /**
     * Sends the length of the month's string form, so a month rendering as "12" is reported as 2.
     */
    fun trackExpirationMonthEdited(paymentCard: PaymentCard) {
        trackPaymentSetupEdited(
            attribute = resources.getString(R.string.attribute_expiration_month),
            value = paymentCard.expiration.month.toString().length
        )
    }

    /**
     * Only the length of the number's string form is sent, not its digits; a 16-digit number
     * reports 16.
     */
    fun trackNumberEdited(paymentCard: PaymentCard) {
        trackPaymentSetupEdited(
            attribute = resources.getString(R.string.attribute_credit_card),
            value = paymentCard.number.toString().length
        )
    }

    /**
     * A year whose string form has two characters is reported as 2.
     */
    fun trackExpirationYearEdited(paymentCard: PaymentCard) {
        trackPaymentSetupEdited(
            attribute = resources.getString(R.string.attribute_expiration_year),
            value = paymentCard.expiration.year.toString().length
        )
    }

    /**
     * A three-character security code is reported as 3.
     */
    fun trackSecurityCodeEdited(paymentCard: PaymentCard) {
        trackPaymentSetupEdited(
            attribute = resources.getString(R.string.attribute_cvc),
            value = paymentCard.securityCode.toString().length
        )
    }

    /**
     * A null holder is reported as 0, the same as an empty name.
     */
    fun trackHolderEdited(paymentCard: PaymentCard) {
        trackPaymentSetupEdited(
            attribute = resources.getString(R.string.attribute_card_holder),
            value = paymentCard.holder?.length ?: 0
        )
    }

    fun trackPaymentMethodSelected(paymentMethod: PaymentMethod) {
        bookingEventTracker.trackBookingPaymentMethodSelected(paymentMethod)
    }

    fun trackCardScanButtonShown() {
        bookingEventTracker.trackBookingCardScanShown()
    }

    fun trackCardScanStarted() {
        bookingEventTracker.trackBookingCardScanStarted()
    }

    /**
     * The scan result is forwarded unchanged, including when it is null.
     */
    fun trackCardScanFinished(card: CreditCard?) {
        bookingEventTracker.trackBookingCardScanFinished(card)
    }

    fun trackPromoCodeResponseReceived() {
        bookingEventTracker.trackBookingPromoCodeResponse()
    }

    fun trackCredits(credits: CreditsPaymentMethod) {
        // The applied amount is paired with the currency currently selected in ICurrencyHelper.
        if (credits.isApplied) {
            // Only the applied value is sent as the total price; the description carries the
            // currency code, not a formatted amount.
            bookingEventTracker.trackBookingPaymentWithCreditsEnabled(
                totalPrice = credits.applied.value,
                priceDescription = currencyHelper.selectedCurrencyCode
            )
        } else {
            bookingEventTracker.trackBookingPaymentWithCreditsDisabled()
        }
    }

    fun trackSecurityCodeHintDisplayed() {
        bookingEventTracker.trackBookingHelpDisplayed(
            category = HelpCategory.CVV
        )
    }

    /**
     * LoyaltyRedemptionViewModel calls this from its visual's callback, before toggling compass
     * application.
     */
    fun trackCompassPointsRedeemed() {
        bookingEventTracker.trackLoyaltyPointsRedeemed()
    }

    /**
     * Both input-change paths, promo code and card setup, end here with category PAYMENT_INFO.
     */
    private fun trackInputChanged(attribute: String, value: String) {
        bookingEventTracker.trackBookingInputChanged(
            attributeName = attribute,
            category = InputCategory.PAYMENT_INFO,
            value = value
        )
    }
}
