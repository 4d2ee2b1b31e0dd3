/*
 * Converts StopoverCountry objects to and from JSON objects for Moshi, following the same pattern
 * as the Station adapter. fromJson reads keys by index and records a message whenever id, legacyId
 * or name is null or absent. It throws once at the end with all messages joined by newlines, so
 * the object is fully consumed before it fails. toJson writes the five keys in a fixed order and
 * hands region to its own delegate.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopoverCountryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopoverCountry>() {
    /**
     * Each name's index here is the branch number in fromJson; reordering this list without
     * changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "code",
            "region")

    /**
     * Non-null String delegate shared by id, legacyId and name; a JSON null still comes back as
     * null and is caught in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Region lookup from the same Moshi instance; a region object lacking its name makes that
     * delegate throw, which aborts this parse too.
     */
    private val nullableRegionAdapter: JsonAdapter<StopoverCountry.Region?> =
            moshi.adapter(StopoverCountry.Region::class.java, emptySet(), "region")

    override fun toString(): String = "GeneratedJsonAdapter(StopoverCountry)"

    /**
     * Expects the reader at the start of an object; returns a StopoverCountry or throws
     * JsonDataException naming every required-field problem.
     */
    override fun fromJson(reader: JsonReader): StopoverCountry {
        // The set gathers messages from both the loop and the absence checks, so one exception
        // reports all of them.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var code: String? = null
        var region: StopoverCountry.Region? = null
        // Set when a required key was present with a null value, which stops the later absence
        // check from adding a second message for it.
        var idUnexpectedNull = false
        var legacyIdUnexpectedNull = false
        var nameUnexpectedNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader)
                // The error is recorded, but reading continues so later fields are still
                // validated.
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
                code = nullableStringAdapter.fromJson(reader)
            }
            4 -> {
                // A null or absent region is simply kept as null.
                region = nullableRegionAdapter.fromJson(reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue consumes the unknown value together with any nesting it has.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // For example, {"id":null,"name":"A"} gives two messages: unexpected null for id from the
        // loop and missing legacyId from here; name passes.
        if (!idUnexpectedNull && id == null) {
            errors += Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdUnexpectedNull && legacyId == null) {
            errors += Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameUnexpectedNull && name == null) {
            errors += Util.missingProperty("name", "name", reader).message
        }
        // Because any null required field has added a message, reaching the constructor means the
        // !! assertions hold.
        if (errors.size != 0) { throw JsonDataException(errors.joinToString("\n")) }
        return StopoverCountry(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            code = code,
            region = region
        )
    }

    /**
     * A null StopoverCountry throws rather than writing JSON null; callers needing that use a
     * null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: StopoverCountry?) {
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
        writer.name("region")
        nullableRegionAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
