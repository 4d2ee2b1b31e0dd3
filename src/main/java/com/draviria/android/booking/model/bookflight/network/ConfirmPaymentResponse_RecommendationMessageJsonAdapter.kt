/*
 * Converts a RecommendationMessage between JSON and object form with Moshi, mapping the keys
 * translation_translation_key and value to two nullable string properties. fromJson records in a
 * bit mask which keys were present, then passes the values and the mask to the class's defaults
 * constructor. That constructor is looked up by reflection once and cached. toJson writes both
 * keys in a fixed order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmPaymentResponse_RecommendationMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmPaymentResponse.RecommendationMessage>() {
    /**
     * Key order fixes the indexes selectName returns: 0 for translation_translation_key and 1 for
     * value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("translation_translation_key", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "translationTranslationKey")

    /**
     * Volatile so that a constructor found on one thread is seen by the others; threads that race
     * may each look it up, and every lookup gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<ConfirmPaymentResponse.RecommendationMessage>? = null

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse.RecommendationMessage  {
        reader.beginObject()
        var translationTranslationKey: String? = null
        var value: String? = null
        // All bits start set, which means every parameter takes its default; reading a key clears
        // its bit. With only value present, mask0 ends as -1 and 0xfffffffd = -3, so bit 0 stays
        // set and translationTranslationKey gets its declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    translationTranslationKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin's synthetic defaults constructor takes the parameters, then the mask, then a
        // marker that is passed as null.
        val constructorRecommendationMessageJsonAdapter = this.constructorRef
                ?: ConfirmPaymentResponse.RecommendationMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
        return constructorRecommendationMessageJsonAdapter.newInstance(
                translationTranslationKey,
                value,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentResponse.RecommendationMessage?) {
        // A null object is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translation_translation_key")
        nullableStringAdapter.toJson(writer, value.translationTranslationKey)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 66 is the exact length: 21 for the prefix, 44 for the class name and 1 for the
        // closing parenthesis.
        return buildString(66) {
            append("GeneratedJsonAdapter(")
            append("ConfirmPaymentResponse.RecommendationMessage")
            append(')')
        }
    }
}
