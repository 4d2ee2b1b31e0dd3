/*
 * Reads and writes a TripTime as a JSON object keyed local and utc through one nullable String
 * adapter. Reading records in a bitmask which keys appeared, then passes only those to the
 * TripTime constructor, so absent keys keep the constructor defaults.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripTimeJsonAdapter(moshi: Moshi) : JsonAdapter<TripTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("local", "utc")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "local"
    )

    override fun fromJson(reader: JsonReader): TripTime {
        // Starts with every bit set; bit 0 (0b01) is cleared when local is read and bit 1 (0b10)
        // when utc is read, null values included.
        var _mask0 = -1
        var local: String? = null
        var utc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0b01.inv()
                }
                1 -> {
                    utc = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0b10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with both low bits cleared is -4, meaning both keys were present; otherwise the when
        // below checks local first, then utc, then neither.
        if(_mask0 == -4) {
            return TripTime(
                local = local,
                utc = utc,
            )
        } else {
            // Properties missing from the JSON fall back to the constructor defaults.
            return when {
                (_mask0 and 0b01) == 0 -> TripTime(local = local)
                (_mask0 and 0b10) == 0 -> TripTime(utc = utc)
                else -> TripTime()
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TripTime?) {
        // Writes both keys in order; a null TripTime itself is rejected and must be wrapped with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("local")
        nullableStringAdapter.toJson(writer, value.local)
        writer.name("utc")
        nullableStringAdapter.toJson(writer, value.utc)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TripTime").append(')') }
}
