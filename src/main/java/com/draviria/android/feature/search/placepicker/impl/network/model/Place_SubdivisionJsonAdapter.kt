/*
 * Reads and writes Place.Subdivision as a JSON object through Moshi, using delegate adapters
 * obtained once per instance for strings, Gps and DefaultReference. fromJson accepts keys in any
 * order, records every null or missing required field, and only after endObject either throws one
 * JsonDataException listing them or constructs the subdivision. toJson emits the five keys in the
 * fixed order of the options table.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class Place_SubdivisionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Subdivision>() {
    /**
     * Indices 0 to 4 of this table are the branch labels in fromJson; reordering it without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
            "country")

    /**
     * One instance serves id, legacyId and name alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
            "gps")

    /**
     * The country reference is optional: null or an absent key leaves it null without error.
     */
    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
            moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): Place.Subdivision? {
        // All problems are collected and reported together after the object is read.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        var country: DefaultReference? = null
        // These flags separate a key sent as null from a key never sent, so each required field
        // yields at most one message.
        var idWasNull = false
        var legacyIdWasNull = false
        var nameWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value leaves the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // The message is collected rather than thrown so parsing can finish and
                        // report every bad field at once.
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
                3 -> gps = nullableGpsAdapter.fromJson(reader)
                4 -> country = nullableDefaultReferenceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":"7","legacyId":null} ends with two messages, the null message for
        // legacyId from the loop and a missing-property message for name added here.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // Any collected message aborts the read; no partial subdivision is returned.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching here means all three required locals were assigned non-null values.
        return Place.Subdivision(
            id = id as String,
            legacyId = legacyId as String,
            name = name as String,
            gps = gps,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: Place.Subdivision?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in table order whether or not their values are null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gps")
        nullableGpsAdapter.toJson(writer, value.gps)
        writer.name("country")
        nullableDefaultReferenceAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * The capacity is a hint only; GeneratedJsonAdapter(Place.Subdivision) is 39 characters, so it
     * fits in 42 without regrowth.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Place.Subdivision").append(')')
    }
}
