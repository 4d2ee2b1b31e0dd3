/*
 * Reads and writes DefaultLocation as a JSON object with the single key place, handing the value
 * to a Place adapter from the given Moshi.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DefaultLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("place")
    private val placeAdapter: JsonAdapter<Place> = moshi.adapter(Place::class.java, emptySet(), "place")

    /**
     * Capacity 37 matches the result: 21 prefix characters, 15 for DefaultLocation and 1 closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("DefaultLocation").append(')').toString()

    override fun fromJson(reader: JsonReader): DefaultLocation {
        var place: Place? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for place throws at once, and if place appears twice, the later
                // value wins.
                0 -> place = placeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place", reader)
            }
        }
        reader.endObject()
        return DefaultLocation(place ?: throw Util.missingProperty("place", "place", reader))
    }

    override fun toJson(writer: JsonWriter, value: DefaultLocation?) {
        // A null value throws, so callers must wrap the adapter with nullSafe.
        @Suppress("KotlinConstantConditions") value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("place")
        placeAdapter.toJson(writer, value.place)
        writer.endObject()
    }
}
