/*
 * Converts an order_state JSON object to and from ConfirmPaymentResponse.OrderState, whose only
 * field is an optional list of Errors. The list adapter is built from a parameterized List type,
 * so each array element passes through the adapter Moshi provides for Errors. A one-bit mask marks
 * whether errors appeared, and the constructor default stays in place when it did not.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfirmPaymentResponse_OrderStateJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfirmPaymentResponse.OrderState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val nullableListOfErrorsAdapter: JsonAdapter<List<ConfirmPaymentResponse.Errors>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ConfirmPaymentResponse.Errors::class.java), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.OrderState>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse.OrderState").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.OrderState {
        var errors: List<ConfirmPaymentResponse.Errors>? = null
        // Only bit 0 is used. With no errors key, mask0 stays -1 and errors takes its default,
        // while "errors": null clears the bit and stores null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = nullableListOfErrorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ConfirmPaymentResponse.OrderState> = constructorRef ?:
                ConfirmPaymentResponse.OrderState::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(errors, mask0, null)
    }

    /**
     * The errors name is always written, and a null list goes through the nullable list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponse.OrderState?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfErrorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
