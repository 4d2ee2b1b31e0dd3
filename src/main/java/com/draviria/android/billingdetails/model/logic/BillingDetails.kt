/*
 * Models billing details as either a company or a person, both with an id, tax id and address;
 * Moshi generates adapters for each concrete class and for Address, and all of them are
 * Java-serializable.
 */
package com.draviria.android.billingdetails.model.logic

import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.helper.CountryStates
import java.io.Serializable

sealed class BillingDetails : Serializable {
    abstract val id: String
    abstract val address: Address
    abstract val taxId: String

    @JsonClass(generateAdapter = true)
    data class CompanyBillingDetails(
        override val id: String,
        val companyName: String,
        val companyId: String,
        override val taxId: String,
        override val address: Address
    ) : BillingDetails()

    @JsonClass(generateAdapter = true)
    data class PersonalBillingDetails(
        override val id: String,
        val firstName: String,
        val lastName: String,
        override val taxId: String,
        override val address: Address
    ) : BillingDetails()

    /**
     * Serializing an Address also writes countryState, which may be null, so CountryStates.State
     * must itself be Serializable.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        val streetAddress: String,
        val city: String,
        val postalCode: String,
        val countryCode: String,
        val countryState: CountryStates.State?
    ) : Serializable
}
