/*
 * Maps app models into CardTokenizationParams in two ways. The booking overload takes the program
 * key, token, order id and sandbox flag from a flight check response, adds contact and billing
 * details, and builds the special-info block. The short overload needs only a card and an email.
 * Both share the month formatting, and both throw if the expiration month, year or holder is null.
 */
package com.draviria.android.payment.model.network

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.logic.PaymentCard

class CardTokenizationParamsFactory(private val localesHelper: LocalesHelper) {

    fun from(
        checkFlights: CheckFlightsResponse,
        contactInfo: ContactInfo,
        paymentCard: PaymentCard,
        selectedBillingDetails: PaymentBillingDetailsEngine.SelectedBillingDetails
    ): CardTokenizationParams {
        // Each !! throws NullPointerException when month, year, security code or holder is null.
        // The card must therefore be fully filled in before this overload is called.
        val card = CardTokenizationParams.Card(
            number = paymentCard.number.toString(),
            expirationMonth = getExpirationMonth(paymentCard.expiration.month!!),
            expirationYear = paymentCard.expiration.year!!.toString(),
            cvv = paymentCard.securityCode!!.toString(),
            holder = paymentCard.holder!!
        )
        val payment = CardTokenizationParams.Payment(
            programId = checkFlights.payu_public_key.orEmpty(),
            token = checkFlights.payu_token.orEmpty(),
            phone = contactInfo.getInternationalPhoneNumber(),
            email = contactInfo.email,
            orderId = checkFlights.booking_id,
            sandbox = checkFlights.isSandbox
        )
        return CardTokenizationParams(
            card = card,
            payment = payment,
            paymentSpecialInfo = getSpecialInfo(selectedBillingDetails)
        )
    }

    fun from(card: PaymentCard, email: String): CardTokenizationParams {
        val payment = CardTokenizationParams.Payment(
            programId = "PAYMENT_PROGRAM_ID_PLACEHOLDER",
            email = email,
            sandbox = false
        )
        val tokenizationCard = CardTokenizationParams.Card(
            number = card.number.toString(),
            expirationMonth = getExpirationMonth(card.expiration.month!!),
            expirationYear = card.expiration.year!!.toString(),
            cvv = card.securityCode?.toString(),
            holder = card.holder!!
        )
        return CardTokenizationParams(
            card = tokenizationCard,
            payment = payment,
            paymentSpecialInfo = null
        )
    }

    /**
     * Pads single-digit months to two characters, so 3 becomes "03" and 11 stays "11". There is no
     * range check, so 0 yields "00".
     */
    private fun getExpirationMonth(month: Int): String =
        month.toString().let { if (it.length == 1) "0$it" else it }

    /**
     * Returns null when no billing details are selected. Personal details supply first name, last
     * name and taxId as idNumber. Company details leave both names and idNumber empty. The address
     * fields are read from either kind, and the country code goes through localesHelper's ISO3
     * conversion.
     */
    private fun getSpecialInfo(details: PaymentBillingDetailsEngine.SelectedBillingDetails): CardTokenizationParams.PaymentSpecialInfo? =
        details.billingDetails?.run {
            val firstName: String
            val lastName: String
            var identificationNumber = ""

            // Both branches must assign the vals firstName and lastName before the constructor
            // call below reads them. Only the personal branch overwrites the empty identification
            // number.
            when (this) {
                is BillingDetails.PersonalBillingDetails -> {
                    firstName = this.firstName
                    lastName = this.lastName
                    identificationNumber = this.taxId
                }
                is BillingDetails.CompanyBillingDetails -> {
                    firstName = ""
                    lastName = ""
                }
            }
            CardTokenizationParams.PaymentSpecialInfo(
                address = this.address.streetAddress,
                city = this.address.city,
                country = localesHelper.getISO3Country(this.address.countryCode),
                firstName = firstName,
                idNumber = identificationNumber,
                lastName = lastName,
                zipCode = this.address.postalCode
            )
        }

}
