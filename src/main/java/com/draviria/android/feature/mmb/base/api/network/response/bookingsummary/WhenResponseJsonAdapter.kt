/*
 * Converts WhenResponse to and from a JSON object with keys "local", "utc" and "departure_delay",
 * all handled by one nullable Long adapter. Reading walks the keys in whatever order they arrive
 * and builds the object once the object ends. Writing emits the three keys in the order of the
 * options table.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WhenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("local", "utc",
            "departure_delay")

    /**
     * The boxed Long type lets each field stay null when its key is missing. For example,
     * {"utc":10} gives local null, utc 10 and departureDelay null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "local")

    override fun toString(): String = "GeneratedJsonAdapter(WhenResponse)"

    override fun fromJson(reader: JsonReader): WhenResponse? {
        var local: Long? = null
        var utc: Long? = null
        var departureDelay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> local = longAdapter.fromJson(reader)
                1 -> utc = longAdapter.fromJson(reader)
                // The key "departure_delay" reaches departureDelay through index 2, its renamed
                // entry in options.
                2 -> departureDelay = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WhenResponse(
                local = local,
                utc = utc,
                departureDelay = departureDelay)
    }

    override fun toJson(writer: JsonWriter, value: WhenResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("local")
        longAdapter.toJson(writer, value.local)
        writer.name("utc")
        longAdapter.toJson(writer, value.utc)
        writer.name("departure_delay")
        longAdapter.toJson(writer, value.departureDelay)
        writer.endObject()
    }
}
