/*
 * Converts a ScroogeError between JSON and object form with Moshi; its four keys payment_id,
 * category, description and recommendation all map to nullable strings through one shared adapter.
 * fromJson clears one mask bit for each key it reads and skips unknown keys. It then passes the
 * four values and the mask to the class's defaults constructor, which is cached after the first
 * reflective lookup. toJson writes all four keys in the same order as the options.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmPaymentResponse_ScroogeErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmPaymentResponse.ScroogeError>() {
    /**
     * The indexes 0 to 3 from selectName follow this order and match mask bits 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_id", "category", "description", "recommendation")

    /**
     * One adapter instance reads and writes all four properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.ScroogeError>? = null

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.ScroogeError {
        reader.beginObject()
        var paymentId: String? = null
        var category: String? = null
        var description: String? = null
        var recommendation: String? = null
        // Example: with payment_id and recommendation present, mask0 becomes -1 and 0xfffffffe and
        // 0xfffffff7 = -10, so bits 1 and 2 stay set and category and description take their
        // defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; a repeated key is read again, and
            // its later value wins.
            when (reader.selectName(options)) {

                0 -> {
                    paymentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    recommendation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the synthetic constructor exactly: four strings, then the
        // mask int, then the marker.
        val constructorScroogeErrorJsonAdapter = this.constructorRef
                ?: ConfirmPaymentResponse.ScroogeError::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
        return constructorScroogeErrorJsonAdapter.newInstance(
                paymentId,
                category,
                description,
                recommendation,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentResponse.ScroogeError?) {
        // A null object fails here, so callers that may hold null must use a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        nullableStringAdapter.toJson(writer, value.paymentId)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("recommendation")
        nullableStringAdapter.toJson(writer, value.recommendation)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 = 21 for the prefix, 35 for the class name and 1 for the closing parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("ConfirmPaymentResponse.ScroogeError")
            append(')')
        }
    }
}
