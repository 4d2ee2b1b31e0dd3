/*
 * Converts a Redirection between JSON and object form with Moshi, mapping its single key url to a
 * nullable string. fromJson records in a bit mask whether url appeared and builds the object
 * through the class's defaults constructor, which is found by reflection on first use and then
 * cached. toJson writes url back.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmPaymentResponse_RedirectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmPaymentResponse.Redirection>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.Redirection>? = null

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.Redirection  {
        reader.beginObject()
        var url: String? = null
        // Bit 0 set means url was absent and its declared default applies; reading url, even as
        // JSON null, clears the bit and leaves -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup result is cached in constructorRef; its parameter list is url, then the mask,
        // then the marker, in that order.
        val constructorRedirectionJsonAdapter = this.constructorRef
                ?: ConfirmPaymentResponse.Redirection::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
        return constructorRedirectionJsonAdapter.newInstance(
                url,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentResponse.Redirection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 = 21 for the prefix, 34 for the class name and 1 for the closing parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(")
            append("ConfirmPaymentResponse.Redirection")
            append(')')
        }
    }
}
