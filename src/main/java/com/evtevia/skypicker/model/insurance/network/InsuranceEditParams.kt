/*
 * Describes an insurance change in JSON form: one insurance choice per passenger, how any extra
 * cost is paid (by card through a gate, or by credits) and any refund. Each price is an amount
 * string plus a currency. All three top-level parts start as null.
 */
package com.evtevia.skypicker.model.insurance.network

import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InsuranceEditParams: JsonObject() {

    var insurances: Array<InsuranceInformation>? = null
    var payment: PaymentInformation? = null
    var refund: Price? = null


    @JsonClass(generateAdapter = true)
    class InsuranceInformation(@SerializeNulls val insurance_type: InsuranceType?, val passenger_id: Int) : JsonObject()

    @JsonClass(generateAdapter = true)
    class PaymentInformation(val paid_by_card: PaidByCard? = null, val paid_by_credits: PaidByCredits? = null) : JsonObject() {

        @JsonClass(generateAdapter = true)
        class PaidByCard(val gate: String, val price: Price)

        @JsonClass(generateAdapter = true)
        class PaidByCredits(val price: Price)
    }

    @JsonClass(generateAdapter = true)
    class Price(val amount: String, val currency: String)
}
