/*
 * Converts PromoCodeResponse to and from JSON with Moshi, handing each field to a sub-adapter
 * taken from the Moshi instance at construction. fromJson walks the object's keys, stores each
 * known value and clears one bit of a mask per key seen. It then builds the result through the
 * data class's default-arguments constructor, so absent keys take their declared defaults. That
 * constructor is looked up by reflection on first use and cached in a volatile field. toJson
 * writes all six keys in a fixed order and rejects a null value.
 */
package com.draviria.android.payment.model.network

import com.draviria.android.payment.model.logic.PromoCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeResponse>() {
    /**
     * The key order here defines the indexes selectName returns, which the branches in fromJson
     * rely on, so reordering keys requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "amount",
            "price_threshold", "email", "code")

    private val statusAdapter: JsonAdapter<PromoCode.Status> =
            moshi.adapter(PromoCode.Status::class.java, emptySet(), "status")

    private val nullableMessageAdapter: JsonAdapter<PromoCode.Message?> =
            moshi.adapter(PromoCode.Message::class.java, emptySet(), "message")

    /**
     * One Double adapter serves both amount and price_threshold, and the String adapter below
     * serves both email and code.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<PromoCodeResponse>? = null

    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        var status: PromoCode.Status? = null
        var message: PromoCode.Message? = null
        var amount: Double? = null
        var priceThreshold: Double? = null
        var email: String? = null
        var code: String? = null
        // All bits set means every parameter takes its default, and bit n is cleared when the n-th
        // option is read; for JSON holding only status and code, bits 0 and 5 are cleared, leaving
        // 0xffffffde.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null status is an error, while a missing status falls back to
                    // NONE through the mask.
                    status = statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    priceThreshold = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Copying the volatile field to a local reads it once, so the null check and the call use
        // the same reference.
        val localConstructor: Constructor<PromoCodeResponse>? = constructorRef
        return if (localConstructor == null) {
            val constructor = PromoCodeResponse::class.java.getDeclaredConstructor(
                    PromoCode.Status::class.java, PromoCode.Message::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // The trailing null fills the default-constructor marker parameter, and the mask tells
            // the constructor which arguments to replace with defaults.
            constructor.newInstance(status, message, amount, priceThreshold, email, code, mask, null)
        } else {
            localConstructor.newInstance(status, message, amount, priceThreshold, email, code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("PromoCodeResponse")
            append(')')
        }.toString()
    }
}
