/*
 * Converts between a JSON object and Place.Station with Moshi, resolving one delegate adapter per
 * field type from the Moshi instance at construction. fromJson walks the object once, matching
 * keys against a fixed name table, keeping each value in a local and noting required fields that
 * arrived as JSON null. Once the object closes it adds missing-field messages, throws one
 * JsonDataException if any problem was found, and otherwise builds the station. toJson writes the
 * same seven keys in table order through the same delegates.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class Place_StationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Station>() {
    /**
     * selectName returns the position of a key in this list, or -1 for any other key, so the order
     * here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
            "code", "city", "type")

    /**
     * Shared by the three required fields id, legacyId and name; a JSON null comes back as a
     * Kotlin null, which fromJson treats as an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
            "gps")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableCityReferenceAdapter: JsonAdapter<CityReference?> =
            moshi.adapter(CityReference::class.java, emptySet(), "city")

    private val nullableStationTypeAdapter: JsonAdapter<StationType?> =
            moshi.adapter(StationType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Place.Station? {
        // All problems are collected and reported together after the object is read.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        var code: String? = null
        var city: CityReference? = null
        var type: StationType? = null
        // Set when a required key was present but null, so the end-of-object check does not add a
        // second, missing-property message for the same field.
        var idWasNull = false
        var legacyIdWasNull = false
        var nameWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value alike, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Reading continues after this error so later problems are reported too. A
                        // repeated key overwrites the earlier value, but this flag stays set, so
                        // {"id":null,"id":"a"} still fails.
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
                // Optional fields get no null check: a JSON null or an absent key both leave the
                // local null.
                3 -> gps = nullableGpsAdapter.fromJson(reader)
                4 -> code = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableCityReferenceAdapter.fromJson(reader)
                6 -> type = nullableStationTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A field counts as missing only if its key never appeared; for {"name":"X"} errors gains
        // two messages, one for id and one for legacyId.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // Because errors is a set, identical messages appear once; all are joined with newlines
        // into a single exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With no errors, id, legacyId and name have all been assigned non-null values, so these
        // casts cannot fail.
        return Place.Station(
            id = id as String,
            legacyId = legacyId as String,
            name = name as String,
            gps = gps,
            code = code,
            city = city,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: Place.Station?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, optional ones included, in the same order as the options table;
        // null optional values are passed to their delegates as null.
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
        writer.name("city")
        nullableCityReferenceAdapter.toJson(writer, value.city)
        writer.name("type")
        nullableStationTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The starting capacity is only a size hint; the text GeneratedJsonAdapter(Place.Station) is
     * 35 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Place.Station").append(')')
    }
}
