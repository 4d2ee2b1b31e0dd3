/*
 * Models one invoice link for a booking: an optional extra id and url plus a required type, whose
 * enum is read from its JSON strings.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookingInvoiceResponse(
    @Json(name = "extra_id") public val extraId: Int?,
    public val type: Type,
    public val url: String?
) {

    @FallbackEnum(name = "INVOICE")
    @JsonClass(generateAdapter = false)
    public enum class Type(public val value: String) {
        @Json(name = "invoice") INVOICE("invoice"),
        @Json(name = "russian_invoice") RUSSIAN_INVOICE("russian_invoice")
    }
}
