/*
 * Carries a passenger's changed document expiry and document number for JSON. Both default to
 * null, and SerializeNulls keeps null values in the written output instead of dropping them.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PassengerInfoChange : JsonObject() {

    @SerializeNulls
    @Json(name = "document_expiry")
    var documentExpiry: String? = null

    @SerializeNulls
    @Json(name = "document_number")
    var documentNumber: String? = null
}
