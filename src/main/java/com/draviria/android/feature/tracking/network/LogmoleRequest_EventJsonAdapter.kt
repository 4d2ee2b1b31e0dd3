/*
 * Converts a LogmoleRequest.Event to and from JSON with Moshi, using one adapter per field type:
 * both strings share one adapter, and the enum and the property map each get their own. The map
 * adapter is requested with the SerializeNulls qualifier. Reading walks the keys through a
 * selection table, skips unknown keys, and gathers errors for explicit nulls so they are thrown
 * together. Any missing key is filled with the class default. Writing emits all four keys in a
 * fixed order.
 */
package com.draviria.android.feature.tracking.network

import com.draviria.android.shared.serialization.moshi.adapter.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class LogmoleRequest_EventJsonAdapter(moshi: Moshi) : JsonAdapter<LogmoleRequest.Event>() {

    /**
     * The positions here are the numbers selectName returns, and the when branches below match on
     * them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event", "userId", "type", "properties")

    /**
     * Shared by event and userId, even though it is created with the event name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val typeAdapter: JsonAdapter<LogmoleRequest.Event.Type> =
        moshi.adapter(LogmoleRequest.Event.Type::class.java, emptySet(), "type")

    private val propertiesAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, Any::class.java
            ),
            setOf(SerializeNulls()), "properties"
        )

    override fun fromJson(reader: JsonReader): LogmoleRequest.Event? {
        var result: LogmoleRequest.Event? = null
        // Null values are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var event: String? = null
        var userId: String? = null
        var type: LogmoleRequest.Event.Type? = null
        var properties: Map<String, Any>? = null
        // Bits 0 to 3 track event, userId, type and properties; each starts set and is cleared
        // when its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("event", "event", reader).message
                    } else {
                        event = value
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("userId", "userId", reader).message
                    } else {
                        userId = value
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                    } else {
                        type = value
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val value = propertiesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("properties", "properties", reader).message
                    } else {
                        properties = value
                    }
                    // Cleared even when the value was null; the errors check throws before any !!
                    // below could see that null.
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // ~0xf means all four keys were present. For example, {"event":"open","type":"developers"}
        // leaves mask0 at ~5, so the else branch fills userId with "" and properties with an empty
        // map.
        result = if (mask0 == 0x0000000f.inv()) {
            LogmoleRequest.Event(
                event!!,
                userId!!,
                type!!,
                properties!!,
            )
        } else {
            // These defaults mirror the constructor defaults in LogmoleRequest.Event.
            LogmoleRequest.Event(
                event ?: "",
                userId ?: "",
                type ?: LogmoleRequest.Event.Type.SUPPORT,
                properties ?: emptyMap(),
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LogmoleRequest.Event?) {
        if (value == null) {
            // A null event must be handled by a nullSafe wrapper instead of being written.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        // Every key is written, so an empty properties map still appears as an empty object.
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("LogmoleRequest.Event").append(')') }
}
