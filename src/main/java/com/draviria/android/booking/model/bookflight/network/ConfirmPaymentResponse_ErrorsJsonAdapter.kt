/*
 * Converts an errors JSON object with error_message, recommendation_message and scrooge_error to
 * and from ConfirmPaymentResponse.Errors. Each key is delegated to the adapter Moshi supplies for
 * its nested type, so an error_message object is parsed by whatever adapter handles ErrorMessage.
 * fromJson clears one mask bit per key it sees and builds the instance through the
 * default-argument constructor. toJson writes all three keys in the same order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfirmPaymentResponse_ErrorsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfirmPaymentResponse.Errors>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, which must line up with the when
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_message",
            "recommendation_message", "scrooge_error")

    private val nullableErrorMessageAdapter:
            JsonAdapter<ConfirmPaymentResponse.ErrorMessage?> = moshi.adapter(
            ConfirmPaymentResponse.ErrorMessage::class.java, emptySet(), "errorMessage")

    /**
     * The third argument is the property name Moshi uses in error messages, not the JSON key.
     */
    private val nullableRecommendationMessageAdapter:
            JsonAdapter<ConfirmPaymentResponse.RecommendationMessage?> = moshi.adapter(
            ConfirmPaymentResponse.RecommendationMessage::class.java, emptySet(),
            "recommendationMessage")

    private val nullableScroogeErrorAdapter:
            JsonAdapter<ConfirmPaymentResponse.ScroogeError?> = moshi.adapter(
            ConfirmPaymentResponse.ScroogeError::class.java, emptySet(), "scroogeError")

    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.Errors>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse.Errors").append(')') }

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.Errors {
        var errorMessage: ConfirmPaymentResponse.ErrorMessage? = null
        var recommendationMessage: ConfirmPaymentResponse.RecommendationMessage? = null
        var scroogeError: ConfirmPaymentResponse.ScroogeError? = null
        // Bits 0 to 2 map to errorMessage, recommendationMessage and scroogeError. Example:
        // {"scrooge_error": {...}} gives -1 & 0xfffffffb = 0xfffffffb, so the first two keep their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is accepted and stored; a key appearing twice keeps its last
                    // value.
                    errorMessage = nullableErrorMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    recommendationMessage = nullableRecommendationMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    scroogeError = nullableScroogeErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists the three field types, then the Int mask and Moshi's marker type,
        // matching Kotlin's default-argument constructor; the result is cached in constructorRef
        // for later parses.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ConfirmPaymentResponse.Errors> = constructorRef ?:
                ConfirmPaymentResponse.Errors::class.java.getDeclaredConstructor(ConfirmPaymentResponse.ErrorMessage::class.java, ConfirmPaymentResponse.RecommendationMessage::class.java, ConfirmPaymentResponse.ScroogeError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(errorMessage, recommendationMessage, scroogeError, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponse.Errors?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names written here must match the options list so that the output reads back into the
        // same fields.
        writer.beginObject()
        writer.name("error_message")
        nullableErrorMessageAdapter.toJson(writer, value_.errorMessage)
        writer.name("recommendation_message")
        nullableRecommendationMessageAdapter.toJson(writer, value_.recommendationMessage)
        writer.name("scrooge_error")
        nullableScroogeErrorAdapter.toJson(writer, value_.scroogeError)
        writer.endObject()
    }
}
