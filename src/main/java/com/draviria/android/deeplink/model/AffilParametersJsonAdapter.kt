/*
 * Converts AffilParameters to and from a JSON object with the keys deeplink, timestamp and
 * affilId. fromJson matches each name against the options table, reads the value with a nullable
 * adapter and records in a bit mask which fields appeared. It then builds the object through the
 * class's reflected default-argument constructor, which is looked up once and cached. toJson
 * writes all three names in a fixed order through the same adapters.
 */
package com.draviria.android.deeplink.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AffilParametersJsonAdapter(moshi: Moshi) : JsonAdapter<AffilParameters>() {

    /**
     * Indices follow this order (0 deeplink, 1 timestamp, 2 affilId), and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        DEEPLINK,
        TIMESTAMP,
        AFFILID
    )

    /**
     * This one String adapter serves both deeplink and affilId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), DEEPLINK)

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), TIMESTAMP)

    /**
     * Volatile makes a cached constructor visible across threads. Concurrent first calls may each
     * look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AffilParameters>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AffilParameters").append(')')
    }

    override fun fromJson(reader: JsonReader): AffilParameters? {
        reader.beginObject()
        var deeplink: String? = null
        var timestamp: Long? = null
        var affilid: String? = null
        // Each bit still set marks a parameter left to its default value
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deeplink = this.nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit. For example, input holding only
                    // timestamp and affilId leaves mask 0xFFFFFFF9, so only deeplink keeps its
                    // default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    timestamp = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    affilid = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        var localConstructor = constructorRef

        if (localConstructor == null) {
            // The parameters are the three values, the int mask and a marker, in that order;
            // defaults are applied for bits still set.
            localConstructor = AffilParameters::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }

        // null fills the marker parameter.
        return localConstructor.newInstance(deeplink, timestamp, affilid, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AffilParameters?) {
        if (value == null) {
            // Null values are rejected rather than written; callers wanting nulls must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name(DEEPLINK)
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name(TIMESTAMP)
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name(AFFILID)
        nullableStringAdapter.toJson(writer, value.affilId)
        writer.endObject()
    }

    companion object {
        private const val DEEPLINK: String = "deeplink"
        private const val TIMESTAMP: String = "timestamp"
        private const val AFFILID: String = "affilId"
    }
}
