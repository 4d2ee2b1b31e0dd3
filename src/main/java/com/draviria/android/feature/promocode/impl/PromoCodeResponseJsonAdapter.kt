/*
 * Reads and writes PromoCodeResponse as a JSON object with Moshi. fromJson matches each key
 * against a fixed options list and routes it to a per-type delegate adapter. It collects error
 * messages instead of failing at the first problem. Only status is required, and every other field
 * stays null when absent. toJson names all seven fields in the same order as the options.
 */
package com.draviria.android.feature.promocode.impl

import com.draviria.android.feature.promocode.api.PromoCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class PromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeResponse>() {
    /**
     * Positions in this list are the case numbers in fromJson, so reordering or adding a name
     * means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "amount", "price_threshold", "email",
            "code", "expected")

    private val statusAdapter: JsonAdapter<PromoCode.Status> =
            moshi.adapter(PromoCode.Status::class.java, emptySet(), "status")

    private val nullableMessageAdapter: JsonAdapter<PromoCode.Message?> =
            moshi.adapter(PromoCode.Message::class.java, emptySet(), "message")

    /**
     * One delegate serves both amount and price_threshold, just as the string adapter below serves
     * email, code and expected.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        // Messages accumulate in this set, so a payload with several problems reports them all
        // together, joined by newlines.
        var errors: Set<String?> = emptySet()
        var status: PromoCode.Status? = null
        var message: PromoCode.Message? = null
        var amount: Double? = null
        var priceThreshold: Double? = null
        var email: String? = null
        var code: String? = null
        var expected: String? = null
        // Set when "status" was present but explicitly null, so it is not also reported as missing
        var statusWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    val obj = statusAdapter.fromJson(reader)
                    // An explicit JSON null for status is recorded as an error while reading
                    // continues. For example, {"status": null} yields one unexpected-null message
                    // and no missing-property message.
                    if (obj == null) {
                        errors = errors + Util.unexpectedNull("status", "status", reader).message
                        statusWasNull = true
                    } else {
                        status = obj
                    }
                }

                1 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                }

                2 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                }

                3 -> {
                    priceThreshold = nullableDoubleAdapter.fromJson(reader)
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    expected = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status key adds the missing-property message, so an empty object {} ends with
        // exactly that one error.
        if (!statusWasNull && status == null) {
            errors = errors + Util.missingProperty("status", "status", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point means no errors were recorded, which requires a non-null status, so
        // the non-null assertion on status cannot fail.
        return PromoCodeResponse(
            status = status!!,
            message = message,
            amount = amount,
            priceThreshold = priceThreshold,
            email = email,
            code = code,
            expected = expected
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoCodeResponse?) {
        // A null value is rejected outright; writing null needs this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("msg")
        nullableMessageAdapter.toJson(writer, value.message)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("price_threshold")
        nullableDoubleAdapter.toJson(writer, value.priceThreshold)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("expected")
        nullableStringAdapter.toJson(writer, value.expected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoCodeResponse)"
}
