/*
 * Reads and writes ChannelState as a JSON object holding an "id" string and an "importance" int.
 * Reading walks the object's names, keeps the two known ones and skips all others, then builds the
 * state. Writing emits both fields in a fixed order and refuses a null value.
 */
package com.draviria.android.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelStateJsonAdapter (moshi: Moshi) : JsonAdapter<ChannelState>() {
    /**
     * The order here sets the indexes: selectName returns 0 for "id" and 1 for "importance",
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "importance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "importance")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ChannelState").append(')') }

    override fun fromJson(reader: JsonReader): ChannelState {
        reader.beginObject()
        var id: String? = null
        var importance: Int? = null
        while (reader.hasNext()) {
            // An unknown name yields -1, and both its name and value are skipped, so extra fields
            // are tolerated. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once instead of being stored.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> importance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance",
                        "importance", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null, which throws missingProperty naming
        // that field.
        return ChannelState(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                importance = importance ?: throw Util.missingProperty("importance", "importance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelState?) {
        // Null is refused here, so callers who want null written must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("importance")
        intAdapter.toJson(writer, value.importance)
        writer.endObject()
    }
}
