/*
 * Converts Station objects to and from JSON objects for Moshi. The constructor gets one delegate
 * adapter per field type from the Moshi instance. fromJson matches each key against a fixed name
 * table and keeps any null or absent value of the three required strings as an error message. It
 * throws all of these together only after the whole object is read, so one failure reports every
 * bad field. toJson always writes the seven keys in the same order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Station>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; a new key needs a branch with its matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "legacyId", "name", "code", "city", "country", "type")

    /**
     * Delegate for the three required strings; a JSON null still comes back as null, which
     * fromJson turns into an error instead of failing at once.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Same String lookup, typed nullable and used only for code, where null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * One Location delegate serves both city and country.
     */
    private val nullableLocationAdapter: JsonAdapter<Location?> =
            moshi.adapter(Location::class.java, emptySet(), "city")

    private val nullableStationTypeAdapter: JsonAdapter<StationType?> =
            moshi.adapter(StationType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(Station)"

    /**
     * The reader must be positioned at the start of an object; the result is a Station, or a
     * JsonDataException listing every problem found.
     */
    override fun fromJson(reader: JsonReader): Station {
        // Messages collect in a set so every required-field problem surfaces in one exception.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var code: String? = null
        var city: Location? = null
        var country: Location? = null
        var type: StationType? = null
        // These flags tell an explicit JSON null, already reported in the loop, apart from an
        // absent key, so the checks after the loop never report the same field twice.
        var idUnexpectedNull = false
        var legacyIdUnexpectedNull = false
        var nameUnexpectedNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, but an error recorded for an
                // earlier null stays in the set and still causes the throw.
                if (id == null) {
                    errors += Util.unexpectedNull("id", "id", reader).message
                    idUnexpectedNull = true
                }
            }
            1 -> {
                legacyId = stringAdapter.fromJson(reader)
                if (legacyId == null) {
                    errors += Util.unexpectedNull("legacyId", "legacyId", reader).message
                    legacyIdUnexpectedNull = true
                }
            }
            2 -> {
                name = stringAdapter.fromJson(reader)
                if (name == null) {
                    errors += Util.unexpectedNull("name", "name", reader).message
                    nameUnexpectedNull = true
                }
            }
            3 -> {
                // Optional fields keep whatever the delegate yields, null included, and add no
                // error.
                code = nullableStringAdapter.fromJson(reader)
            }
            4 -> {
                city = nullableLocationAdapter.fromJson(reader)
            }
            5 -> {
                country = nullableLocationAdapter.fromJson(reader)
            }
            6 -> {
                type = nullableStationTypeAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue also consumes nested objects and arrays, which keeps the reader
                // aligned on the next key.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Absence is reported only when no null was seen; for example, {"legacyId":"7","name":"A"}
        // adds exactly one missing-property message, for id.
        if (!idUnexpectedNull && id == null) {
            errors += Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdUnexpectedNull && legacyId == null) {
            errors += Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameUnexpectedNull && name == null) {
            errors += Util.missingProperty("name", "name", reader).message
        }
        // Throwing before construction is what keeps the !! assertions below from ever failing.
        if (errors.size != 0) { throw JsonDataException(errors.joinToString("\n")) }
        return Station(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            code = code,
            city = city,
            country = country,
            type = type
        )
    }

    /**
     * A null Station is rejected rather than written as JSON null; callers wanting null output
     * wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value: Station?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("city")
        nullableLocationAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableLocationAdapter.toJson(writer, value.country)
        writer.name("type")
        nullableStationTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
