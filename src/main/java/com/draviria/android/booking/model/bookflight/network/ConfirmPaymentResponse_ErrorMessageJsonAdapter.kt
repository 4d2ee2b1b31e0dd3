/*
 * Converts an error-message JSON object with the keys translation_translation_key and value to and
 * from ConfirmPaymentResponse.ErrorMessage. Both fields are nullable strings read through one
 * shared String adapter. A two-bit mask records which keys were present, so absent ones take
 * constructor defaults.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfirmPaymentResponse_ErrorMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfirmPaymentResponse.ErrorMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translation_translation_key",
            "value")

    /**
     * One adapter serves both fields; the name passed is only the property reported in error
     * messages, so it names the first field even while reading value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "translationTranslationKey")

    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.ErrorMessage>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse.ErrorMessage")
                .append(')') }

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.ErrorMessage {
        var translationTranslationKey: String? = null
        var value_: String? = null
        // Bit 0 tracks translation_translation_key and bit 1 tracks value. An empty object {}
        // leaves -1, so both parameters use their defaults; an explicit null clears the bit and
        // stores null instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    translationTranslationKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array under an unknown key,
                    // leaving the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ConfirmPaymentResponse.ErrorMessage> =
                constructorRef ?: ConfirmPaymentResponse.ErrorMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask is passed after the two strings, in the parameter order given to
        // getDeclaredConstructor above.
        return localConstructor.newInstance(translationTranslationKey, value_, mask0, null)
    }

    /**
     * Writes both names in a fixed order even when the values are null; a null ErrorMessage itself
     * throws, so callers wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponse.ErrorMessage?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translation_translation_key")
        nullableStringAdapter.toJson(writer, value_.translationTranslationKey)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
