/*
 * Maps CityReference to and from a JSON object. Reading fails if id, legacyId or name is missing
 * or null, while country may be absent. fromJson scans the keys once and collects one message for
 * each problem in a set. It throws a single JsonDataException that joins all of these messages, so
 * every bad field is reported together. toJson writes the four names in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class CityReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityReference>() {

    /**
     * Positions 0 to 3 match the branches of the when in fromJson. Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "legacyId",
        "name",
        "country"
    )

    /**
     * The one String adapter is shared by id, legacyId and name, even though it is requested under
     * the id name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDefaultReferenceAdapter: JsonAdapter<DefaultReference?> =
        moshi.adapter(DefaultReference::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): CityReference? {
        var _reader: JsonReader = reader
        var result: CityReference? = null
        var errors: Set<String?> = emptySet()

        // An explicit null is reported once, not again as a missing property
        var idWasNull = false
        var id: String? = null
        var legacyIdWasNull = false
        var legacyId: String? = null
        var nameWasNull = false
        var name: String? = null
        var country: DefaultReference? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(_reader)

                    // If a key appears twice as "id":null then "id":"x", id is set to "x". The
                    // null error is already recorded, though, so the read still fails.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", _reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }

                1 -> {
                    val value = stringAdapter.fromJson(_reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", _reader).message
                        legacyIdWasNull = true
                    } else {
                        legacyId = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(_reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("name", "name", _reader).message
                        nameWasNull = true
                    } else {
                        name = value
                    }
                }

                // country is optional, so a null or absent value is stored as null with no error.
                3 -> country = nullableDefaultReferenceAdapter.fromJson(_reader)

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: for {"id":null,"name":"Oslo"} the loop has already recorded the unexpected null
        // for id. This check skips id and adds only a missing-property message for legacyId. The
        // throw then carries two lines.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", _reader).message
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", _reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", _reader).message
        }
        // errors is a set, so identical messages appear only once in the joined text.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line is reached only when no message was recorded. That means id, legacyId and name
        // were each assigned a non-null value, so the !! assertions hold.
        result = CityReference(
            id = id!!,
            legacyId = legacyId!!,
            name = name!!,
            country = country
        )
        return result
    }

    /**
     * Refuses a null object instead of writing JSON null. Wrapping the adapter with nullSafe gives
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CityReference?) {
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
        writer.name("country")
        nullableDefaultReferenceAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CityReference" + ")"
    }
}
