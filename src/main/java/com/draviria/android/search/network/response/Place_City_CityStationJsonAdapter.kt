/*
 * Reads and writes one city station as a JSON object with Moshi, matching the keys id, legacyId,
 * name, gps, code and type to the constructor arguments of Place.City.CityStation. fromJson stores
 * each key in a local as it arrives, in any order, and checks the required ones only after the
 * object closes. toJson writes the six keys back in a fixed order. The String, Gps and
 * station-type delegates are looked up from Moshi once, when the adapter is built.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class `Place_City_CityStationJsonAdapter`(moshi: Moshi) : JsonAdapter<Place.City.CityStation>()
        {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson are
     * numbered to match, so "gps" maps to 3 and "type" to 5; reordering the list without
     * renumbering the branches would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "legacyId", "name", "gps", "code", "type")

    /**
     * One delegate serves id, legacyId and name, and each of those branches rejects a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java,
            emptySet(), "gps")

    /**
     * It is held as nullable so that code keeps a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val typeAdapter: JsonAdapter<Place.Station.Type> = moshi.adapter(Place.Station.Type::class.java,
            emptySet(), "type")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Place.City.CityStation").append(')')
    }

    public override fun fromJson(reader: JsonReader): Place.City.CityStation {
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        var code: String? = null
        var type: Place.Station.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                reader)
                1 -> legacyId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId",
                                "legacyId", reader)
                2 -> name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                                "name", reader)
                // gps and code are optional, so a JSON null and an absent key both leave them
                // null.
                3 -> gps = nullableGpsAdapter.fromJson(reader)
                4 -> code = nullableStringAdapter.fromJson(reader)
                5 -> type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace, so an absent id is reported as
        // a missing property, not as an unexpected null.
        reader.endObject()
        return Place.City.CityStation(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                gps = gps,
                code = code,
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * The keys are written in the same order as the options list, and null gps or code values are
     * passed to their nullable delegates.
     */
    public override fun toJson(writer: JsonWriter, value: Place.City.CityStation?) {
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
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
