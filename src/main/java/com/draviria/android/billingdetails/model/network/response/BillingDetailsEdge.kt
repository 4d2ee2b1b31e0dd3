/*
 * Models a billing address edge whose optional node is one of two address kinds, personal or
 * business. Each kind is tagged by __typename and exposes an id and an optional postal address.
 * The address holds country and state as nested objects that carry only a code. Every field except
 * id and __typename is nullable, and node defaults to null when absent.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingDetailsEdge(
    val node: BillingDetailsResponse? = null,
) : JsonObject() {

    /**
     * Names the two address subclasses as the union members; BillingDetailsAddress is nested here
     * but is not one of them.
     */
    @Union(
        unionTypes = [
            BillingDetailsResponse.PersonalBillingAddress::class,
            BillingDetailsResponse.BusinessBillingAddress::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class BillingDetailsResponse(val __typename: String) : JsonObject() {

        /**
         * Both subclasses must supply a non-null id, while the address may be null.
         */
        abstract val id: String
        abstract val address: BillingDetailsAddress?

        @JsonClass(generateAdapter = true)
        class PersonalBillingAddress(
            __typename: String,
            override val id: String,
            val personName: PersonName?,
            val taxId: String?,
            override val address: BillingDetailsAddress?
        ) : BillingDetailsResponse(__typename) {

            @JsonClass(generateAdapter = true)
            class PersonName(
                val first: String?,
                val last: String?
            ) : JsonObject()
        }

        @JsonClass(generateAdapter = true)
        class BusinessBillingAddress(
            __typename: String,
            override val id: String,
            val companyName: String?,
            val companyId: String?,
            val taxId: String?,
            override val address: BillingDetailsAddress?
        ) : BillingDetailsResponse(__typename)

        @JsonClass(generateAdapter = true)
        class BillingDetailsAddress(
            val streetAddress: String?,
            val city: String?,
            val postalCode: String?,
            val country2: Country?,
            val state2: State?
        ) : JsonObject() {

            @JsonClass(generateAdapter = true)
            class Country(
                val code: String?
            ) : JsonObject()

            @JsonClass(generateAdapter = true)
            class State(
                val code: String?
            ) : JsonObject()
        }
    }
}
