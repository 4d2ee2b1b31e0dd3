/*
 * Converts SupportedContacts.PhoneContact to and from a JSON object holding a single string under
 * "number". The string is read and written by a String adapter taken from Moshi. The reader skips
 * any other keys. A null or absent number is collected as an error message and thrown as a
 * JsonDataException only after the object is closed. Writing always emits exactly the one "number"
 * key.
 */
package com.draviria.android.feature.thankyoupage.impl.contact.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet

class SupportedContacts_PhoneContactJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Index 0 of this list identifies "number"; selectName gives -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SupportedContacts.PhoneContact")
            append(')') } 

    override fun fromJson(reader: JsonReader): SupportedContacts.PhoneContact {
        var errors: Set<String?> = emptySet()
        var number: String? = null
        var emitNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit JSON null, as in {"number": null}, is recorded here. The
                        // flag then keeps the check after the loop from also reporting the key as
                        // missing.
                        errors = errors + Util.unexpectedNull("number", "number", reader).message
                        emitNull = true
                    } else {
                        number = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value of an unrecognised key, including nested objects or
                    // arrays, so the loop can continue with the next name.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before errors are thrown, so the message paths come from a
        // fully read object.
        reader.endObject()
        // A missing property is only reported when no explicit null was seen for it.
        if (number == null && !emitNull) {
            // This runs only when the key never appeared at all, for example {"other": 1}.
            errors = errors + Util.missingProperty("number", "number", reader).message
        }
        if (errors.isNotEmpty()) {
            // Messages are joined with newlines, so several problems surface in one exception.
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SupportedContacts.PhoneContact(
            number = number!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // Writing null directly fails here; nullable values need the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value as SupportedContacts.PhoneContact
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.endObject()
    }
}
