package com.draviria.android.payment.model.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentStatusResponse(
        val msg: String = "",
        val payment_status: String = "",
        val status: String = ""
) : JsonObject() {

    // Successful only when the attempt succeeded and the payment is approved or pending authorization.
    fun isSuccessful(): Boolean {
        // Matching is exact and case-sensitive; the empty defaults never match, so a response
        // lacking these fields is unsuccessful.
        return this.status == "success" && this.payment_status in arrayOf("approved",
                "authorized_pending")
    }
}
