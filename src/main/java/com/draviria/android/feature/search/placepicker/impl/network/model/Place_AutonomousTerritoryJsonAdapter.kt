/*
 * Maps a JSON object to Place.AutonomousTerritory and back, with id, legacyId and name required
 * and gps and country optional. fromJson reads keys in any order, routes each value through a
 * delegate adapter from the Moshi instance and skips keys it does not know. Only after the object
 * is closed does it check that each required string was both present and non-null. Every message
 * gathered along the way goes into one JsonDataException, so a caller sees all bad fields at once
 * rather than only the first. toJson writes all five fields in a fixed order.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Place_AutonomousTerritoryJsonAdapter(
    moshi: Moshi
): JsonAdapter<Place.AutonomousTerritory>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "legacyId", "name", "gps", "country"
    )

    /**
     * One String adapter serves id, legacyId and name, and a null result from it is what sends a
     * field into the unexpected-null branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val gpsAdapter: JsonAdapter<Gps> = moshi.adapter(
        Gps::class.java,
        emptySet(), "gps"
    )

    private val defaultReferenceAdapter: JsonAdapter<DefaultReference> =
        moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): Place.AutonomousTerritory? {
        // All problems are collected and reported together after the object is read
        var errors: Set<String?> = emptySet()
        var id: String? = null
        // Each WasNull flag separates a key sent as null from a key never sent, so a null field is
        // not also reported as missing. Example: {"id":"a","name":null} ends with two lines,
        // unexpected null for name and missing legacyId.
        var idWasNull = false
        var legacyId: String? = null
        var legacyIdWasNull = false
        var name: String? = null
        var nameWasNull = false
        var gps: Gps? = null
        var country: DefaultReference? = null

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
                // gps and country accept both null and absence without error, and a repeated key
                // overwrites the earlier value.
                3 -> gps = gpsAdapter.fromJson(reader)
                4 -> country = defaultReferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, so
                    // unknown fields from the server do not stop parsing.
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
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // errors is empty only if all three required fields were read as non-null, so each !! here
        // has a value.
        return Place.AutonomousTerritory(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            gps = gps,
            country = country
        )
    }

    override fun toJson(JsonWriter: JsonWriter, value: Place.AutonomousTerritory?) {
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
        // gps and country are passed to their adapters even when null.
        gpsAdapter.toJson(JsonWriter, value.gps)
        JsonWriter.name("country")
        defaultReferenceAdapter.toJson(JsonWriter, value.country)

        JsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Place.AutonomousTerritory)"
    }
}
