/*
 * Turns a BillingDetails value and the booking's ContactInfo into one CardHolderBillingDetails.
 * For either variant, the address fields come from the billing details and the phone and email
 * come from the contact info. Only personal billing details supply names and a tax ID.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.booking.model.bookflight.ContactInfo

/**
 * Creates CardHolderBillingDetails from billing details and contact info.
 */
class CardHolderBillingDetailsFactory {

    fun from(billingDetails: BillingDetails, contactInfo: ContactInfo): CardHolderBillingDetails {

        // The address fields are read once before the branch because both variants copy them
        // unchanged.
        val countryCode = billingDetails.address.countryCode
        val city = billingDetails.address.city
        val streetAddress = billingDetails.address.streetAddress
        val zipCode = billingDetails.address.postalCode

        // The when is the return value and has no else branch, so it compiles only while these two
        // cases cover every BillingDetails subtype.
        return when (billingDetails) {

            is BillingDetails.PersonalBillingDetails -> {
                CardHolderBillingDetails(
                    phone = contactInfo.getInternationalPhoneNumber(),
                    email = contactInfo.email,
                    country = countryCode,
                    city = city,
                    address = streetAddress,
                    zipCode = zipCode,
                    idNumber = billingDetails.taxId,
                    firstName = billingDetails.firstName,
                    surname = billingDetails.lastName
                )
            }
            is BillingDetails.CompanyBillingDetails -> {
                // Company details send no personal name or ID number, which is why these three
                // properties are nullable in the data class.
                CardHolderBillingDetails(
                    phone = contactInfo.getInternationalPhoneNumber(),
                    email = contactInfo.email,
                    country = countryCode,
                    city = city,
                    address = streetAddress,
                    zipCode = zipCode,
                    idNumber = null,
                    firstName = null,
                    surname = null
                )
            }
        }
    }
}
