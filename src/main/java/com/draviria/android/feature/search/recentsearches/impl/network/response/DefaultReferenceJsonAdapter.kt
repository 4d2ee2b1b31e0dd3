/*
 * Maps DefaultReference to and from a JSON object whose legacyId and name keys are both required.
 * fromJson collects a message for each null value and each missing key. It then throws one
 * JsonDataException that lists them all, and builds the object only when there is none. toJson
 * writes legacyId and then name.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class DefaultReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultReference>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "legacyId",
        "name"
    )

    /**
     * The one String adapter is used for both required fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "legacyId")

    override fun fromJson(reader: JsonReader): DefaultReference? {
        var _reader: JsonReader = reader
        var result: DefaultReference?
        var errors: Set<String?> = emptySet()

        // An explicit null is reported once, not again as a missing property
        var legacyIdWasNull = false
        var legacyId: String? = null
        var nameWasNull = false
        var name: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(_reader)

                    // The error is recorded but reading goes on, so later fields can add their own
                    // messages to the same exception.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", _reader).message
                        legacyIdWasNull = true
                    } else {
                        legacyId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(_reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("name", "name", _reader).message
                        nameWasNull = true
                    } else {
                        name = value
                    }
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader at the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {} adds missing-property messages for legacyId and name here, and the throw
        // carries both. {"legacyId":null} adds only the name message here, because the null was
        // already reported.
        if (!legacyIdWasNull && legacyId == null) {
            errors = errors + Util.missingProperty("legacyId", "legacyId", _reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", _reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line is reached only when no error was recorded. Both fields are then set, which is
        // what the !! assertions rely on.
        result = DefaultReference(
            legacyId = legacyId!!,
            name = name!!
        )
        return result
    }

    /**
     * Writing a null object is refused. nullSafe must wrap the adapter to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DefaultReference?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legacyId")
        stringAdapter.toJson(writer, value.legacyId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DefaultReference" + ")"
    }
}
