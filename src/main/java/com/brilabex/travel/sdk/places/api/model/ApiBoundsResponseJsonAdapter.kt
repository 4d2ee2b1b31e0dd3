/*
 * Reads and writes the four-coordinate bounds object with Moshi, one field per JSON key. fromJson
 * collects each key into a nullable local and builds the response only after the object closes, so
 * key order is free. toJson writes all four keys in a fixed order.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ApiBoundsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBoundsResponse>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is north, 1 is east,
     * 2 is south and 3 is west.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("north", "east", "south", "west")
    /**
     * One Double adapter serves all four fields, since they share a type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "north")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiBoundsResponse {
        // Null means the key has not been seen yet, so a missing key can be told apart after the
        // loop.
        var north: Double? = null
        var east: Double? = null
        var south: Double? = null
        var west: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of being treated as absent.
                0 -> north = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'north' was null at " + reader.path)
                1 -> east = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'east' was null at " + reader.path)
                2 -> south = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'south' was null at " + reader.path)
                3 -> west = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'west' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next hasNext call
                    // would start inside the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run after endObject, so reader.path in the message points at the
        // closed object.
        return ApiBoundsResponse(
            north = north ?: throw JsonDataException("Required property 'north' missing at " + reader.path),
            east = east ?: throw JsonDataException("Required property 'east' missing at " + reader.path),
            south = south ?: throw JsonDataException("Required property 'south' missing at " + reader.path),
            west = west ?: throw JsonDataException("Required property 'west' missing at " + reader.path)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApiBoundsResponse?) {
        // This adapter rejects null rather than writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("north")
        doubleAdapter.toJson(writer, value.north)
        writer.name("east")
        doubleAdapter.toJson(writer, value.east)
        writer.name("south")
        doubleAdapter.toJson(writer, value.south)
        writer.name("west")
        doubleAdapter.toJson(writer, value.west)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBoundsResponse)"
}
