/*
 * Reads a message's Data either as a JSON object or as a string holding JSON, and always hands the
 * actual parsing to the next Data adapter. Writing passes straight to that adapter, so
 * string-encoded input is written back in the delegate's own form.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.extension.skipNameAndValue
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage

class MessageDataAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: NetworkMessage.Data, delegate: JsonAdapter<NetworkMessage.Data>) {
        delegate.toJson(writer, value)
    }

    @FromJson
    fun fromJson(reader: JsonReader,
                 delegate: JsonAdapter<NetworkMessage.Data>,
                 stringDelegate: JsonAdapter<String>): NetworkMessage.Data? = when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> delegate.fromJson(reader)
        // data may also arrive as a JSON-encoded string
        JsonReader.Token.STRING -> stringDelegate.fromJson(reader)?.let { delegate.fromJson(it) }
        else -> {
            reader.skipNameAndValue()
            // A JSON null is rejected here too, along with arrays, numbers and booleans.
            throw JsonDataException("Unexpected Token found. Expected BEGIN_OBJECT or STRING.")
        }
    }
}
