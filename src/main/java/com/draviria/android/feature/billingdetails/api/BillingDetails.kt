/*
 * Models billing details as a sealed hierarchy with a personal and a company variant that share an
 * id, tax id and address, and makes them serializable through kotlinx.serialization,
 * Moshi-generated adapters and java.io.Serializable.
 */
package com.draviria.android.feature.billingdetails.api

import com.draviria.android.shared.base.domain.model.CountryState
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when over BillingDetails can cover both variants without an else
 * branch.
 */
@Serializable
sealed class BillingDetails : java.io.Serializable {

    abstract val id: String
    abstract val taxId: String
    abstract val address: Address

    @JsonClass(generateAdapter = true)
    @Serializable
    data class PersonalBillingDetails(
        override val id: String,
        val firstName: String,
        val lastName: String,
        override val taxId: String,
        override val address: Address
    ) : BillingDetails(), java.io.Serializable

    @JsonClass(generateAdapter = true)
    @Serializable
    data class CompanyBillingDetails(
        override val id: String,
        val companyName: String,
        val companyId: String,
        override val taxId: String,
        override val address: Address
    ) : BillingDetails(), java.io.Serializable

    /**
     * countryState is nullable, so an address can be built without a state.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class Address(
        val streetAddress: String,
        val city: String,
        val postalCode: String,
        val countryCode: String,
        val countryState: CountryState?
    ) : java.io.Serializable
}
