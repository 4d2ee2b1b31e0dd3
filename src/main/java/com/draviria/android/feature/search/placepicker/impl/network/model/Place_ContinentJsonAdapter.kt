/*
 * Reads and writes the JSON object for Place.Continent, with required string members id, legacyId
 * and name and an optional gps. fromJson reads keys in any order, routing each by its position in
 * options to a shared string adapter or to the Gps adapter. Every null or missing required member
 * is collected into one error set before anything is built. A Continent is constructed only when
 * that set is empty, so a bad object raises one JsonDataException listing all its problems rather
 * than stopping at the first. toJson writes the four keys back in a fixed order.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class Place_ContinentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Continent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps")

    /**
     * One adapter serves id, legacyId and name; the "id" label is only the name it was requested
     * under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java,
            kotlin.collections.emptySet(), "gps")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("Place.Continent").append(')')
        }

    override fun fromJson(reader: JsonReader): Place.Continent {
        // Errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        // These flags record a required key that was present with a JSON null, so the checks after
        // endObject add a missing-property message only for keys that never appeared.
        var idWasNull = false
        var legacyIdWasNull = false
        var nameWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
                        legacyIdWasNull = true
                    } else {
                        legacyId = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    } else {
                        name = result
                    }
                }
                3 -> gps = nullableGpsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":null,"name":"Europe"} gives an unexpected-null message for id (idWasNull
        // skips this check), none for name, and a missing-property message for legacyId; the
        // exception message joins the two with a newline.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every required local is non-null here, because a null one would have added an error
        // above, either through its WasNull flag or through its missing check.
        return Place.Continent(
                id = id!!,
                legacyId = legacyId!!,
                name = name!!,
                gps = gps
        )
    }

    override fun toJson(writer: JsonWriter, value_: Place.Continent?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value_.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gps")
        nullableGpsAdapter.toJson(writer, value_.gps)
        writer.endObject()
    }
}
