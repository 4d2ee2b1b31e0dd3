/*
 * Reads and writes the JSON form of SupportedContacts.Emails, an object with a single "locales"
 * key that maps strings to SupportedContacts.EmailContact values. Both directions pass the map to
 * one delegate adapter, which is obtained from the Moshi instance at construction. This class
 * handles only the surrounding object and its one key. While reading, it collects every problem
 * into a set of messages and throws them together as one JsonDataException once the whole object
 * has been consumed.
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

class SupportedContacts_EmailsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * selectName matches names against this list, returning 0 for "locales" and -1 for any other
     * key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("locales")

    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String,
            SupportedContacts.EmailContact>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, SupportedContacts.EmailContact::class.java), emptySet(), "locales")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SupportedContacts.Emails")
            append(')') } 

    override fun fromJson(reader: JsonReader): SupportedContacts.Emails {
        var errors: Set<String?> = emptySet()
        var locales: Map<String, SupportedContacts.EmailContact>? = null
        var emitNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        // The flag set here stops the later missing-property check from adding a
                        // second message for the same key, so {"locales": null} ends with exactly
                        // one error.
                        errors = errors + Util.unexpectedNull("locales", "locales", reader).message
                        emitNull = true
                    } else {
                        locales = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, so
                    // unknown keys are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing property is only reported when no explicit null was seen for it.
        if (locales == null && !emitNull) {
            // For an empty object {} this is the only error, so parsing throws.
            errors = errors + Util.missingProperty("locales", "locales", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds here, because any null or absent "locales" left an error
        // that was thrown above.
        return SupportedContacts.Emails(
            locales = locales!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected before the cast, so the caller must wrap this adapter with
        // nullSafe() to write nulls.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The cast throws ClassCastException if the value is not an Emails instance.
        value as SupportedContacts.Emails
        writer.beginObject()
        writer.name("locales")
        mapOfNullableKNullableVAdapter.toJson(writer, value.locales)
        writer.endObject()
    }
}
