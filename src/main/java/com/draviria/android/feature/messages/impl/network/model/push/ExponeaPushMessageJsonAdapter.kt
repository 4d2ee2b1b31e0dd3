/*
 * Converts ExponeaPushMessage to and from a JSON object, one key at a time. On reading, each key
 * is matched by index against a fixed options table, and its value is handed to a shared nullable
 * adapter for that type before the message is built. On writing, every field is emitted under its
 * key in the same order. The four delegate adapters are fetched from the Moshi instance once at
 * construction and used by both directions.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class ExponeaPushMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ExponeaPushMessage>() {

    /**
     * selectName returns a key's position in this list, for example 10 for "data", so reordering
     * or inserting keys means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId", "messageType", "sentTime", "ttl", "senderId", "from", "to",
        "priority", "originalPriority", "collapseKey", "data",
    )

    /**
     * This single adapter is reused for all six String fields; the name argument only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "messageId")

    /**
     * javaObjectType requests the boxed Long, so a JSON null can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "sentTime")

    /**
     * Shared by ttl, priority and originalPriority, and boxed for the same reason as sentTime.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "ttl")

    /**
     * Nested decoding, including the Action list, is handed to whatever adapter Moshi resolves for
     * Data.
     */
    private val nullableDataAdapter: JsonAdapter<ExponeaPushMessage.Data?> =
        moshi.adapter(ExponeaPushMessage.Data::class.java, kotlin.collections.emptySet(), "data")

    override fun fromJson(reader: JsonReader): ExponeaPushMessage? {
        val errors: Set<String> = kotlin.collections.emptySet()
        reader.beginObject()
        // Each local starts as null, so any key absent from the input leaves its property null.
        var messageId: String? = null
        var messageType: String? = null
        var sentTime: Long? = null
        var ttl: Int? = null
        var senderId: String? = null
        var from: String? = null
        var to: String? = null
        var priority: Int? = null
        var originalPriority: Int? = null
        var collapseKey: String? = null
        var data: ExponeaPushMessage.Data? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "foo" has both its name and its value consumed, which
                    // leaves the reader at the next key. Skipping only the name would make the
                    // value be read as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    messageId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    messageType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    sentTime = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    ttl = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    senderId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    from = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    to = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    originalPriority = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    collapseKey = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    data = nullableDataAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, so a reader that wraps this object can carry on with the
        // next token.
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ExponeaPushMessage(
            messageId = messageId,
            messageType = messageType,
            sentTime = sentTime,
            ttl = ttl,
            senderId = senderId,
            from = from,
            to = to,
            priority = priority,
            originalPriority = originalPriority,
            collapseKey = collapseKey,
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value: ExponeaPushMessage?) {
        if (value == null) {
            // A null message is rejected here instead of being written as JSON null; writing a
            // null message needs the nullSafe wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null, and the null is passed through to the
        // delegate adapter.
        writer.name("messageId")
        this.nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("messageType")
        this.nullableStringAdapter.toJson(writer, value.messageType)
        writer.name("sentTime")
        this.nullableLongAdapter.toJson(writer, value.sentTime)
        writer.name("ttl")
        this.nullableIntAdapter.toJson(writer, value.ttl)
        writer.name("senderId")
        this.nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("from")
        this.nullableStringAdapter.toJson(writer, value.from)
        writer.name("to")
        this.nullableStringAdapter.toJson(writer, value.to)
        writer.name("priority")
        this.nullableIntAdapter.toJson(writer, value.priority)
        writer.name("originalPriority")
        this.nullableIntAdapter.toJson(writer, value.originalPriority)
        writer.name("collapseKey")
        this.nullableStringAdapter.toJson(writer, value.collapseKey)
        writer.name("data")
        // The payload goes through the nested Data adapter, which writes its own object and Action
        // list.
        this.nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The label shows which type this adapter handles when it is printed in logs or errors.
     */
    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("ExponeaPushMessage")
            append(')')
        }
    }
}
