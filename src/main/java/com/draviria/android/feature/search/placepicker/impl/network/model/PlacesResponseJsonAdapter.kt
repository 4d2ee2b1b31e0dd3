/*
 * Reads and writes a PlacesResponse object with Moshi. fromJson walks the object's keys and hands
 * the value under places to the PlacesResult adapter obtained from Moshi. It skips every other key
 * and returns a response whose places is null when that key never appears. toJson writes the
 * single places field through the same adapter.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused", "DEPRECATION", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_VALUE")
class PlacesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacesResponse>() {
    /**
     * selectName matches keys against this list by index, so 0 means places and -1 means any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("places")

    private val nullablePlacesResultAdapter: JsonAdapter<PlacesResponse.PlacesResult?> =
        moshi.adapter(
            PlacesResponse.PlacesResult::class.java,
            emptySet(),
            "places",
        )

    override fun fromJson(reader: JsonReader): PlacesResponse {
        val errors: Set<String> = emptySet()
        var result0: PlacesResponse.PlacesResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated places key overwrites the earlier value. A missing key leaves result0
                // null.
                0 -> result0 = nullablePlacesResultAdapter.fromJson(reader)
                else -> {
                    // The name and value of an unknown key are both skipped so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PlacesResponse(
            places = result0,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlacesResponse?) {
        if (value_ == null) {
            // A null response is rejected here instead of being written as JSON null, as the
            // message says.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        nullablePlacesResultAdapter.toJson(writer, value_.places)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlacesResponse)"
}
