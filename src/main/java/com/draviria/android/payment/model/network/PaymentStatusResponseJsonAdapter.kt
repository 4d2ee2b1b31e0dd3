/*
 * Reads and writes the payment status reply, three strings that feed
 * PaymentStatusResponse.isSuccessful. Unlike the config adapters, this one does not treat absent
 * keys as errors: after the key loop, any field left unread falls back to an empty string.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "payment_status",
            "status")

    /**
     * One string adapter serves all three keys. A JSON null for any of them throws unexpectedNull,
     * even though an absent key is allowed.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("PaymentStatusResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PaymentStatusResponse {
        reader.beginObject()
        var msg: String? = null
        var paymentStatus: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                1 -> paymentStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payment_status", "payment_status", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"success","payment_status":"approved"} gives msg its empty
        // default and makes isSuccessful true. Dropping payment_status makes isSuccessful false.
        return PaymentStatusResponse(
                msg = msg ?: "",
                payment_status = paymentStatus ?: "",
                status = status ?: "")
    }

    /**
     * All three keys are always written, empty ones included, in the order msg, payment_status,
     * status.
     */
    override fun toJson(writer: JsonWriter, value: PaymentStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("payment_status")
        stringAdapter.toJson(writer, value.payment_status)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
