package com.evtevia.skypicker.model.extras.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * The payment state of a booking change (extras, insurance) as the server answers it; the
 * networkErrorDetail says why it failed, emptyInstance when it did not.
 */
@JsonClass(generateAdapter = true)
open class PaymentDetails(
    val abid: Int? = null,
    var category: String? = null,
    var credits_payment_amount: Float? = null,
    var final_status: String? = null,
    var payment_currency: String? = null,
    var payment_expiration: String? = null,
    var payment_gate: String? = null,
    var payment_price: String? = null,
    val payment_token: String? = null,
    var payment_token_created: String? = null,
    var price: Float? = null,
    val networkErrorDetail: NetworkErrorDetail = NetworkErrorDetail.emptyInstance
) : JsonObject() {

    /**
     * Parsed details are never empty; subclasses' empty instances say otherwise.
     */
    open fun isEmpty(): Boolean = false
}
