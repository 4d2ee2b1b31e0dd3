/*
 * Converts DefaultReference to and from JSON with Moshi, requiring legacyId and name to be present
 * and non-null. Parsing records each problem as a message and checks for absent keys once the
 * object closes. It then throws one JsonDataException holding all the messages, so the object is
 * built only when none arose. CityReferenceJsonAdapter asks Moshi for a DefaultReference adapter
 * for its country field.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultReference>() {
    /**
     * Index 0 legacyId and index 1 name match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legacyId",
        "name")

    /**
     * Serves both fields; "legacyId" only labels the field in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "legacyId")

    override fun fromJson(reader: JsonReader): DefaultReference {
        var legacyId: String? = null
        var name: String? = null
        // Messages accumulate so one exception can report both fields' problems; as a Set,
        // identical messages appear once.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // Set when a key was present with a null value, which suppresses the missing-property
        // message for that field.
        var legacyIdUnexpectedNull = false
        var nameUnexpectedNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val legacyIdResult = stringAdapter.fromJson(reader)
                    if (legacyIdResult == null) {
                        legacyIdUnexpectedNull = true
                        // A null after an earlier valid legacyId still flags an error, so
                        // duplicates ending in null fail.
                        errors = errors + Util.unexpectedNull("legacyId", "legacyId", reader).message
                    } else legacyId = legacyIdResult
                }
                1 -> {
                    val nameResult = stringAdapter.fromJson(reader)
                    if (nameResult == null) {
                        nameUnexpectedNull = true
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                    } else name = nameResult
                }
                -1 -> {
                    // An unmatched name is still unread, so the name and then its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: DefaultReference? = null;
        // Example: {"legacyId":null} gives an unexpected-null message for legacyId and a
        // missing-property message for name, two lines in the exception.
        if(!legacyIdUnexpectedNull && legacyId == null) errors = errors + Util.missingProperty("legacyId", "legacyId", reader).message
        if(!nameUnexpectedNull && name == null) errors = errors + Util.missingProperty("name", "name", reader).message
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))
        // Built only with an empty error set, which guarantees both values are non-null for the !!
        // assertions.
        if(errors.isEmpty()) result = DefaultReference(
            legacyId = legacyId!!,
            name = name!!)
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: DefaultReference?) {
        // A null value is rejected; nullable callers need the nullSafe wrapper.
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

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DefaultReference").append(')')
        }
}
