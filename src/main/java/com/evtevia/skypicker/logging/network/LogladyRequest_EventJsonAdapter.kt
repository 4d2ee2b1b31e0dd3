/*
 * Converts LogladyRequest.Event to and from a JSON object with six fields, using Moshi adapters
 * for the four strings and the two maps. fromJson reads names in any order into local variables
 * and records in a bit mask which fields appeared. It then builds the event through a reflected
 * constructor that also takes that mask. toJson writes all six fields in a fixed order. The only
 * shared state is the cached constructor, filled on the first read.
 */
package com.evtevia.skypicker.logging.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogladyRequest_EventJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogladyRequest.Event>() {
    /**
     * The order of these names sets the indices that selectName returns, so it must match branches
     * 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "action", "timestamp", "sentTimestamp", "props", "destinations")

    /**
     * Category, action, timestamp and sentTimestamp all share this one string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "category")

    /**
     * Map values may be null or any JSON type, but the map itself must not be null when read.
     */
    private val mapOfStringNullableAnyAdapter:
        JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java),
            emptySet(), "props")

    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java,
            java.lang.Boolean::class.java), emptySet(), "destinations")

    /**
     * It is looked up on the first fromJson call and reused after that; volatile lets other
     * threads see it, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LogladyRequest.Event>? = null

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LogladyRequest.Event").append(')')
    }

    public override fun fromJson(reader: JsonReader): LogladyRequest.Event {
        var category: String? = null
        var action: String? = null
        var timestamp: String? = null
        var sentTimestamp: String? = null
        var props: Map<String, Any?>? = null
        var destinations: Map<String, Boolean>? = null
        // The mask starts with all bits set, and reading field i clears bit i, so each bit left
        // set marks an absent field. With only category and props present, the mask ends as
        // 0xFFFFFFEE.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the field, whereas a
                    // missing field only leaves its bit set.
                    category = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    action = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    sentTimestamp = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sentTimestamp", "sentTimestamp", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    props = this.mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("props", "props", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    destinations = this.mapOfStringBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destinations", "destinations", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed because selectName leaves an unmatched name
                    // unconsumed, so the name and then its whole value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor applies defaults for every property whose bit is still set in mask.
        val localConstructor: Constructor<LogladyRequest.Event> = this.constructorRef
            ?: LogladyRequest.Event::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Absent fields are passed as null together with the mask, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            category,
            action,
            timestamp,
            sentTimestamp,
            props,
            destinations,
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: LogladyRequest.Event?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including ones that hold defaults, so the output always has all
        // six names.
        writer.beginObject()
        writer.name("category")
        this.stringAdapter.toJson(writer, value.category)
        writer.name("action")
        this.stringAdapter.toJson(writer, value.action)
        writer.name("timestamp")
        this.stringAdapter.toJson(writer, value.timestamp)
        writer.name("sentTimestamp")
        this.stringAdapter.toJson(writer, value.sentTimestamp)
        writer.name("props")
        this.mapOfStringNullableAnyAdapter.toJson(writer, value.props)
        writer.name("destinations")
        this.mapOfStringBooleanAdapter.toJson(writer, value.destinations)
        writer.endObject()
    }
}
