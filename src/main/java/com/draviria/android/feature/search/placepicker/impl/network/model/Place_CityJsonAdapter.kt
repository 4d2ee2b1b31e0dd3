/*
 * Maps a JSON object to Place.City and back. id, legacyId and name are required strings. gps,
 * stations and the three DefaultReference links (country, subdivision and autonomousTerritory) are
 * optional. fromJson reads keys in any order, skips unknown ones, and records a message whenever a
 * required field is null or absent. After endObject it throws all messages joined by newlines as
 * one JsonDataException, or else builds the City. toJson writes the eight fields in the same order
 * as the options list, reusing one adapter per value type.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Place_CityJsonAdapter(
    moshi: Moshi
): JsonAdapter<Place.City>() {
    /**
     * selectName returns a name's position in this list, so positions 0 to 7 must stay aligned
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "legacyId", "name", "gps", "stations",
        "country", "subdivision", "autonomousTerritory"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val gpsAdapter: JsonAdapter<Gps> = moshi.adapter(
        Gps::class.java,
        emptySet(), "gps"
    )

    private val stationConnectionAdapter: JsonAdapter<Place.City.StationConnection> =
        moshi.adapter(Place.City.StationConnection::class.java, emptySet(), "stations")

    /**
     * One DefaultReference adapter decodes and encodes country, subdivision and
     * autonomousTerritory alike, so all three links share the same JSON shape.
     */
    private val defaultReferenceAdapter: JsonAdapter<DefaultReference> =
        moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): Place.City? {
        // All problems are collected and reported together after the object is read
        var errors: Set<String?> = emptySet()
        var id: String? = null
        // A flag set on a null value stops the matching missing-property check from adding a
        // second message. {"legacyId":"1","name":"x"} ends with one message, missing id, while
        // {"id":null,"legacyId":"1","name":"x"} ends with one message, unexpected null for id.
        var idWasNull = false
        var legacyId: String? = null
        var legacyIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        var gps: Gps? = null
        var stationConnectionResult: Place.City.StationConnection? = null
        var country: DefaultReference? = null
        var subdivision: DefaultReference? = null
        var autonomousTerritory: DefaultReference? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
                        legacyIdWasNull = true
                    } else {
                        legacyId = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    } else {
                        name = value
                    }
                }
                3 -> gps = gpsAdapter.fromJson(reader)
                // The JSON key "stations" fills the City's stations property and may be null or
                // absent.
                4 -> stationConnectionResult = stationConnectionAdapter.fromJson(reader)
                5 -> country = defaultReferenceAdapter.fromJson(reader)
                6 -> subdivision = defaultReferenceAdapter.fromJson(reader)
                // The three reference keys are read independently, so any mix of them may be
                // present, and a repeated key keeps its last value.
                7 -> autonomousTerritory = defaultReferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (id == null && !idWasNull) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (legacyId == null && !legacyIdWasNull) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (name == null && !nameWasNull) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // Joining a set means each distinct message appears only once in the exception text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! operators hold because errors was empty, which requires id, legacyId and name to
        // have been read as non-null.
        return Place.City(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            gps = gps,
            stations = stationConnectionResult,
            country = country,
            subdivision = subdivision,
            autonomousTerritory = autonomousTerritory,
        )
    }

    override fun toJson(JsonWriter: JsonWriter, value: Place.City?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        JsonWriter.beginObject()
        JsonWriter.name("id")
        stringAdapter.toJson(JsonWriter, value.id)
        JsonWriter.name("legacyId")
        stringAdapter.toJson(JsonWriter, value.legacyId)
        JsonWriter.name("name")
        stringAdapter.toJson(JsonWriter, value.name)
        JsonWriter.name("gps")
        gpsAdapter.toJson(JsonWriter, value.gps)
        // The key is written as "stations", the same name fromJson reads, so a write followed by a
        // read restores the field.
        JsonWriter.name("stations")
        stationConnectionAdapter.toJson(JsonWriter, value.stations)
        JsonWriter.name("country")
        defaultReferenceAdapter.toJson(JsonWriter, value.country)
        JsonWriter.name("subdivision")
        defaultReferenceAdapter.toJson(JsonWriter, value.subdivision)
        JsonWriter.name("autonomousTerritory")
        defaultReferenceAdapter.toJson(JsonWriter, value.autonomousTerritory)

        JsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.City)"
    }
}
