/*
 * Reads message Attributes given either as a JSON object or as a string containing the object's
 * JSON, and always writes them as a plain object. Moshi supplies a delegate for Attributes that
 * skips this adapter, plus a String adapter for the encoded form.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.model.notification.network.ExponeaMessage.Attributes

class ExponeaMessageAttributesAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: Attributes, delegate: JsonAdapter<Attributes>) {
        delegate.toJson(writer, value)
    }

    @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Attributes>, stringDelegate: JsonAdapter<String>): Attributes? {
        return when (reader.peek()) {

            JsonReader.Token.BEGIN_OBJECT -> delegate.fromJson(reader)

            // The attributes may also arrive as JSON encoded inside a string
            JsonReader.Token.STRING -> {
                val json = stringDelegate.fromJson(reader)
                json?.let { delegate.fromJson(it) }
            }

            else -> {
                // Skip the unexpected value before failing
                reader.skipNameAndValue()
                // Any other token, including a JSON null, is skipped and then rejected, so a null
                // attributes value fails instead of reading as null.
                throw JsonDataException("Unexpected Token found. Expected BEGIN_OBJECT or STRING.")
            }

        }
    }
}
