/*
 * Reads and writes CityReference as a JSON object through Moshi. fromJson matches each key against
 * options, reads values with the shared adapters, and records every null or missing required
 * property before failing, so one exception lists all problems. toJson writes the four properties
 * in a fixed order.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class CityReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CityReference>() {
    /**
     * Indexes returned by selectName follow this key order, so the branches 0 to 3 below depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name",
          "country")

    /**
     * A single String adapter serves id, legacyId and name, and it may return null when the JSON
     * value is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
          emptySet(), "id")

    /**
     * Because the country adapter is nullable, an explicit JSON null for country is accepted.
     */
    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
          moshi.adapter<DefaultReference?>(DefaultReference::class.java, emptySet(), "country")

    public override fun fromJson(reader: JsonReader): CityReference {
        // Problems are collected and reported together once the object is read
        var errors = emptySet<String?>()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var country: DefaultReference? = null
        // These flags separate an explicit null from an absent key, so each bad property gets
        // exactly one message: unexpectedNull if it was null, missingProperty if it never
        // appeared.
        var idWasNull = false
        var legacyIdWasNull = false
        var nameWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // For a repeated key the last non-null value wins, but a null seen earlier has
                    // already added its error, so {"id":null,"id":"a"} still fails.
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
                // A JSON null and an absent country both leave country as null.
                3 -> {
                    country = nullableDefaultReferenceAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":null,"name":"Rome"} records an unexpected-null message for id and a
        // missing-property message for legacyId, then throws one exception with both messages on
        // separate lines.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // The check runs after endObject, so the reader has consumed the whole object before any
        // exception is thrown.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! operators cannot fail here: an empty error set means each required property
        // received a non-null value.
        return CityReference(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            country = country
        )
    }

    /**
     * A null CityReference is refused here; writing a nullable value needs a nullSafe wrapper, as
     * the message says.
     */
    public override fun toJson(writer: JsonWriter, value: CityReference?) {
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
        // The country name is written even when its value is null, and the nullable adapter
        // decides how to write that null.
        writer.name("country")
        nullableDefaultReferenceAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CityReference").append(')')
    }
}
