/*
 * Converts the root payment configuration between JSON and PaymentConfigResponse, handing the
 * nested payments object to an adapter obtained from Moshi once in the constructor. Reading walks
 * the object's keys and collects error messages instead of failing at the first problem, then
 * throws them together after the object closes. Writing emits just the payments key.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentConfigResponse>() {

    /**
     * Index 0 here is the payments key that selectName reports.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payments")

    private val paymentConfigAdapter: JsonAdapter<PaymentConfigResponse.PaymentConfig> =
        moshi.adapter(
            PaymentConfigResponse.PaymentConfig::class.java,
            emptySet(),
            "payments"
        )

    override fun fromJson(reader: JsonReader): PaymentConfigResponse {
        var payments: PaymentConfigResponse.PaymentConfig? = null
        // Set when an explicit null was read, so no "missing" error is added on top
        var paymentsSet = false
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val wrapped = paymentConfigAdapter.fromJson(reader)
                    if (wrapped == null) {
                        // A null nested result is recorded as an error rather than thrown at once.
                        errors = errors + Util.unexpectedNull("payments", "payments", reader).message
                        paymentsSet = true
                    } else {
                        payments = wrapped
                    }
                }
            }
        }
        reader.endObject()
        // The missing-property error is added only when payments is still null and no null was
        // read, so {} gets that error, while {"payments": null} gets only the unexpected-null
        // error.
        errors = if (!((payments == null) and (!paymentsSet))) errors else errors + Util.missingProperty("payments", "payments", reader).message
        return if (errors.size == 0) {
            // An empty error set means payments was assigned, because each path that leaves it
            // null adds an error.
            PaymentConfigResponse(payments!!)
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfigResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payments")
        paymentConfigAdapter.toJson(writer, value.payments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentConfigResponse)"
}
