/*
 * Moshi adapter for CoronavirusBannerKeys, and the converter that PreferenceDelegate uses for the
 * stored banner strings. fromJson reads the two known keys, skips any other key, and records in a
 * bitmask which keys were present. It then builds the object through the default-argument
 * constructor. toJson writes both keys in a fixed order.
 */
package com.draviria.android.managemybooking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoronavirusBannerKeysJsonAdapter(moshi: Moshi) : JsonAdapter<CoronavirusBannerKeys>() {
    /**
     * Index 0 is content and 1 is highlightedContent, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content",
            "highlightedContent")

    /**
     * A single nullable string adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<CoronavirusBannerKeys>? = null

    override fun fromJson(reader: JsonReader): CoronavirusBannerKeys {
        var content: String? = null
        var highlightedContent: String? = null
        // For {"content":"a"}, -1 and 0xfffffffe clears only bit 0, so bit 1 stays set and
        // highlightedContent takes its default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    highlightedContent = nullableStringAdapter.fromJson(reader)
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
        // Looked up once and then reused; the parameter list must match the two String properties
        // plus the mask and the marker.
        val localConstructor: Constructor<CoronavirusBannerKeys> = this.constructorRef ?:
            CoronavirusBannerKeys::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                content,
                highlightedContent,
                mask0,
                null
        )
    }

    /**
     * Writes the JSON that PreferenceDelegate stores; a null value is rejected here, not written.
     */
    override fun toJson(writer: JsonWriter, value: CoronavirusBannerKeys?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)

        writer.name("highlightedContent")
        nullableStringAdapter.toJson(writer, value.highlightedContent)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoronavirusBannerKeys)"
}
