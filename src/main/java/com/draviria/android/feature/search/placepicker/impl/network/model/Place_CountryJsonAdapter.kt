/*
 * Reads and writes the JSON object for Place.Country: required strings id, legacyId and name, plus
 * optional gps, code and region. fromJson matches each key by its index in options, sends it to
 * one of four adapters taken from the Moshi instance at construction, and skips unknown keys along
 * with their values. Problems with the three required members are gathered in an error set and
 * thrown together as one JsonDataException after the object is closed; the optional members never
 * add errors. toJson emits all six keys in the order of options.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class Place_CountryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place.Country>() {
    /**
     * The when in fromJson relies on these indices: 0 to 2 are the required strings, 3 is gps, 4
     * is code and 5 is region.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "legacyId", "name", "gps",
            "code", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java,
            kotlin.collections.emptySet(), "gps")

    /**
     * Kept apart from stringAdapter because code may be absent or null, while values read through
     * stringAdapter are checked for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "code")

    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
            moshi.adapter(DefaultReference::class.java, kotlin.collections.emptySet(), "region")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Place.Country").append(')')
        }

    override fun fromJson(reader: JsonReader): Place.Country {
        // Errors are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var legacyId: String? = null
        var name: String? = null
        var gps: Gps? = null
        var code: String? = null
        var region: DefaultReference? = null
        var idWasNull = false
        var legacyIdWasNull = false
        var nameWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, so extra fields in the payload neither fail nor
                    // reach the Country.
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
                    // A null legacyId is recorded, not thrown, so later keys are still read and
                    // their problems joined into the same message; a later non-null legacyId in
                    // the same object does not remove this error.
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
                4 -> code = nullableStringAdapter.fromJson(reader)
                5 -> region = nullableDefaultReferenceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":"DE","legacyId":"7","name":"Germany"} passes all three checks and yields
        // a Country with gps, code and region null.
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
        return Place.Country(
                id = id!!,
                legacyId = legacyId!!,
                name = name!!,
                gps = gps,
                code = code,
                region = region
        )
    }

    override fun toJson(writer: JsonWriter, value_: Place.Country?) {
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
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("region")
        nullableDefaultReferenceAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
