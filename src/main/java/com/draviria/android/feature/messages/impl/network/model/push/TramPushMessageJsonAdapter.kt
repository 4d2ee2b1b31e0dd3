/*
 * Turns a JSON object into a TramPushMessage and back, reading keys in any order but writing them
 * in a fixed one. The options table, the index branches in fromJson and the name calls in toJson
 * all list the same eleven keys, so a key added to the class must go into all three. Scalar values
 * go through shared nullable adapters and the nested data object through an adapter for
 * TramPushMessage.Data, all resolved once from the Moshi instance at construction.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TramPushMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TramPushMessage>() {
    /**
     * The position of each name is the index selectName returns, so branch 0 is messageId and
     * branch 10 is data; reordering this list without the when branches would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId",
        "messageType", "sentTime", "ttl", "senderId", "from", "to", "priority", "originalPriority",
        "collapseKey", "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * javaObjectType asks for the boxed Long, whose adapter can hand back null for a JSON null
     * where the primitive one could not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "sentTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ttl")

    private val nullableDataAdapter: JsonAdapter<TramPushMessage.Data?> =
        moshi.adapter(TramPushMessage.Data::class.java, emptySet(), "data")

    @Suppress("COMPATIBILITY_WARNING", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TramPushMessage {
        // Every local starts as null and nothing checks them afterwards, so a key absent from the
        // JSON leaves its property null instead of failing.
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
        var data: TramPushMessage.Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again and overwrites the earlier value, so the last
                // occurrence wins.
                0 -> messageId = nullableStringAdapter.fromJson(reader)
                1 -> messageType = nullableStringAdapter.fromJson(reader)
                2 -> sentTime = nullableLongAdapter.fromJson(reader)
                3 -> ttl = nullableIntAdapter.fromJson(reader)
                4 -> senderId = nullableStringAdapter.fromJson(reader)

                5 -> from = nullableStringAdapter.fromJson(reader)

                6 -> to = nullableStringAdapter.fromJson(reader)

                7 -> priority = nullableIntAdapter.fromJson(reader)

                8 -> originalPriority = nullableIntAdapter.fromJson(reader)
                9 -> collapseKey = nullableStringAdapter.fromJson(reader)

                10 -> data = nullableDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value leaves the reader at the next name;
                    // for {"extra":{"a":1},"ttl":5} only ttl ends up set.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TramPushMessage(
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
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: TramPushMessage?) {
        if (value == null) {
            // Only a null message is refused here; null properties inside it are passed on to
            // their adapters.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.messageId)

        writer.name("messageType")
        nullableStringAdapter.toJson(writer, value.messageType)

        writer.name("sentTime")
        nullableLongAdapter.toJson(writer, value.sentTime)

        writer.name("ttl")
        nullableIntAdapter.toJson(writer, value.ttl)

        writer.name("senderId")
        nullableStringAdapter.toJson(writer, value.senderId)

        writer.name("from")
        nullableStringAdapter.toJson(writer, value.from)

        writer.name("to")
        nullableStringAdapter.toJson(writer, value.to)

        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)

        writer.name("originalPriority")
        nullableIntAdapter.toJson(writer, value.originalPriority)

        writer.name("collapseKey")
        nullableStringAdapter.toJson(writer, value.collapseKey)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TramPushMessage)"
}
