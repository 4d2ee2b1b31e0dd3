/*
 * Maps a JSON object to Place.City.CityStation and back, with id, legacyId and name required and
 * gps, code and type optional. fromJson reads keys in any order, skips unknown ones, and keeps the
 * required strings apart from the optional values through separate adapters. Each null or absent
 * required field adds one message to a set. A non-empty set is thrown as one JsonDataException
 * after the object is closed. toJson writes the six fields in the order of the options list.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Place_City_CityStationJsonAdapter(
    moshi: Moshi
): JsonAdapter<Place.City.CityStation>() {
    /**
     * A name's position in this list is the index selectName returns, which picks the when branch
     * 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "legacyId", "name", "gps", "code", "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val gpsAdapter: JsonAdapter<Gps> = moshi.adapter(
        Gps::class.java,
        emptySet(), "gps"
    )

    /**
     * Built from the same String class as stringAdapter but typed as nullable. Its result is
     * stored as is, so a null code is accepted while a null id, legacyId or name is an error.
     */
    private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val stationTypeAdapter: JsonAdapter<StationType> = moshi.adapter(StationType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Place.City.CityStation? {
        // All problems are collected and reported together after the object is read
        var errors: Set<String?> = emptySet()
        var id: String? = null
        // Each WasNull flag keeps a null value from also being reported as missing. Example:
        // {"id":"s","legacyId":"9"} ends with one message, missing name.
        var idWasNull = false
        var legacyId: String? = null
        var legacyIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        var gps: Gps? = null
        var code: String? = null
        var type: StationType? = null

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
                4 -> code = codeAdapter.fromJson(reader)
                // type is whatever stationTypeAdapter returns, and both null and absence leave it
                // null without an error.
                5 -> type = stationTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping the value after the name keeps the reader on the next key, so extra
                    // fields are ignored.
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
        // Messages are joined with newlines, one line per distinct problem.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // errors was empty, so id, legacyId and name were each read as non-null and the !!
        // operators hold.
        return Place.City.CityStation(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            gps = gps,
            code = code,
            type = type,
        )
    }

    override fun toJson(JsonWriter: JsonWriter, value: Place.City.CityStation?) {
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
        JsonWriter.name("code")
        // code and type are handed to their adapters even when null.
        codeAdapter.toJson(JsonWriter, value.code)
        JsonWriter.name("type")
        stationTypeAdapter.toJson(JsonWriter, value.type)

        JsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.City.CityStation)"
    }
}
