/*
 * Serialises SupportedContacts.Phones, whose only JSON key "locales" maps strings to
 * SupportedContacts.PhoneContact values. A map adapter built from Moshi parses and writes the map
 * and everything inside it. fromJson loops over the object's names, keeps the last non-null
 * "locales" map and skips other keys. It then throws one JsonDataException if the key was null or
 * missing. toJson rejects null, casts the value, and writes the object with its single key.
 */
package com.draviria.android.feature.thankyoupage.impl.contact.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet

class SupportedContacts_PhonesJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locales")

    /**
     * The map adapter is resolved once per instance and is reused for every read and write.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String,
            SupportedContacts.PhoneContact>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, SupportedContacts.PhoneContact::class.java), emptySet(), "locales")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SupportedContacts.Phones")
            append(')') } 

    override fun fromJson(reader: JsonReader): SupportedContacts.Phones {
        var errors: Set<String?> = emptySet()
        var locales: Map<String, SupportedContacts.PhoneContact>? = null
        var emitNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("locales", "locales", reader).message
                        // If "locales" appears twice and one occurrence is null, this error stays
                        // in the set even when the other occurrence is a valid map, so the parse
                        // still fails.
                        emitNull = true
                    } else {
                        // A later non-null occurrence of the key replaces an earlier one.
                        locales = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing property is only reported when no explicit null was seen for it.
        if (locales == null && !emitNull) {
            // The missing-property error is added only when the key was never seen. A key that
            // appeared with an explicit null was already reported in the loop.
            errors = errors + Util.missingProperty("locales", "locales", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line means no error was collected, so locales holds a map and the
        // assertion cannot fail.
        return SupportedContacts.Phones(
            locales = locales!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            // Null must be handled by a nullSafe() wrapper, because this method always throws on
            // it.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Any value that is not a Phones instance fails this cast with ClassCastException.
        value as SupportedContacts.Phones
        writer.beginObject()
        writer.name("locales")
        mapOfNullableKNullableVAdapter.toJson(writer, value.locales)
        writer.endObject()
    }
}
