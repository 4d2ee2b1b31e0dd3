/*
 * Decodes and encodes a continent as a JSON object with the keys id, legacyId, name and gps,
 * mapped to Place.Continent. The three text fields share one String delegate and must be present
 * and non-null, while gps is optional. Fields are gathered into locals while the object is scanned
 * and are put together only after endObject, so a missing key is reported once the whole object
 * has been read.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class `Place_ContinentJsonAdapter`(moshi: Moshi) : JsonAdapter<Place.Continent>() {
    /**
     * selectName returns the index of a key in this list, from 0 for id to 3 for gps, and the when
     * branches below are keyed to those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
            "gps")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Place.Continent").append(')')
    }

    public override fun fromJson(reader: JsonReader): Place.Continent {
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id": null} throws an unexpected-null error at this branch, while
                // {} gets through the loop and fails at the missingProperty check for id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> legacyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("legacyId", "legacyId", reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> gps = nullableGpsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Place.Continent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                gps = gps
        )
    }

    /**
     * Keys are written in the same order as the options list, with id first and gps last.
     */
    public override fun toJson(writer: JsonWriter, value: Place.Continent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gps")
        nullableGpsAdapter.toJson(writer, value.gps)
        writer.endObject()
    }
}
