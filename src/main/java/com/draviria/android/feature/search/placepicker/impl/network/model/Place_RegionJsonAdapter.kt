/*
 * Reads and writes the JSON object for Place.Region, which holds required strings id, legacyId and
 * name and optional gps and continent. fromJson loops over the object's keys and dispatches each
 * by its index in options to the string, Gps or DefaultReference adapter obtained once from the
 * Moshi instance. It keeps a local for each member, plus a flag for each required one read as JSON
 * null. After endObject, the flags and locals together decide which required members are missing
 * or null; any such problem is thrown as one JsonDataException, otherwise a Region is built.
 * toJson writes the five keys in the same order as options.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class Place_RegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Region>() {
    /**
     * Index 4, continent, is read by the nullableDefaultReferenceAdapter branch, so adding a key
     * here means adding its branch at the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
            "continent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java,
            kotlin.collections.emptySet(), "gps")

    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
            moshi.adapter(DefaultReference::class.java, kotlin.collections.emptySet(), "continent")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Place.Region").append(')')
        }

    override fun fromJson(reader: JsonReader): Place.Region {
        // Errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        var continent: DefaultReference? = null
        // A required key present as null sets its flag, so the missing-property checks below skip
        // it and do not report it a second time.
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
                4 -> continent = nullableDefaultReferenceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // Messages are joined with newlines in the order they were added. For example,
        // {"gps":null} yields three missing-property lines for id, legacyId and name, while gps
        // stays null without error.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // continent stays null when absent or null; the required values passed the checks above,
        // so the assertions hold.
        return Place.Region(
                id = id!!,
                legacyId = legacyId!!,
                name = name!!,
                gps = gps,
                continent = continent
        )
    }

    /**
     * Passes gps and continent to their adapters even when null, leaving the writer's own null
     * handling to decide whether those keys appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Place.Region?) {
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
        writer.name("continent")
        nullableDefaultReferenceAdapter.toJson(writer, value_.continent)
        writer.endObject()
    }
}
