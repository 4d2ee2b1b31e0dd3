/*
 * Reads and writes a PushMessage as a wrapper object with a kind string and a nested message body.
 * Reading collects both fields in any order and keeps the body as a plain JSON value. Only after
 * the object closes does it hand that value to the adapter chosen by the kind. Writing picks the
 * kind from the value's runtime class and passes the body to the same per-kind adapters, so each
 * concrete type goes through its own Moshi adapter in both directions.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A push message as {"kind": "exponea" | "tram", "message": {...}}, the message written by its kind's adapter.
 */
internal class PushMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PushMessage>() {

    /**
     * Built once per adapter instance from the given Moshi and shared by fromJson and toJson.
     */
    private val exponeaAdapter = moshi.adapter(ExponeaPushMessage::class.java)
    private val tramAdapter = moshi.adapter(TramPushMessage::class.java)

    override fun fromJson(reader: JsonReader): PushMessage? {
        var kind: String? = null
        // The body is held as a generic value (maps, lists, strings, numbers) because the kind may
        // come after it, so {"message": {...}, "kind": "tram"} reads the same as the reverse
        // order.
        var message: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                KIND -> kind = reader.nextString()
                MESSAGE -> message = reader.readJsonValue()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing kind leaves kind null and an unrecognised one falls to else; both throw
        // JsonDataException rather than returning null.
        return when (kind) {
            EXPONEA -> exponeaAdapter.fromJsonValue(message)
            TRAM -> tramAdapter.fromJsonValue(message)
            else -> throw JsonDataException("Unknown push message kind: $kind")
        }
    }

    override fun toJson(writer: JsonWriter, value: PushMessage?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        when (value) {
            is ExponeaPushMessage -> {
                writer.name(KIND).value(EXPONEA)
                writer.name(MESSAGE)
                exponeaAdapter.toJson(writer, value)
            }
            is TramPushMessage -> {
                writer.name(KIND).value(TRAM)
                writer.name(MESSAGE)
                tramAdapter.toJson(writer, value)
            }
        }
        writer.endObject()
    }

    private companion object {
        const val KIND = "kind"
        const val MESSAGE = "message"
        const val EXPONEA = "exponea"
        const val TRAM = "tram"
    }
}
