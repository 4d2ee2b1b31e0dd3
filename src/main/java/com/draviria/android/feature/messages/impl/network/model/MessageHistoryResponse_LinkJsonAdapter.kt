/*
 * Converts a link object with the keys "type", "link" and "full_link" to
 * MessageHistoryResponse.Link and back; "type" and "full_link" are required, while "link" may be
 * null or absent. Reading collects every null or missing required value into one error set and
 * throws them all together once the object ends. The Link is built only when that set is empty.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageHistoryResponse_LinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageHistoryResponse.Link>() {
    /**
     * The index order must match the when branches in fromJson: 0 is "type", 1 is "link" and 2 is
     * "full_link".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "link",
        "full_link",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link",
    )

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): MessageHistoryResponse.Link {
        var errors: Set<String?> = emptySet()
        reader.beginObject()

        var type: String? = null
        var link: String? = null
        var fullLink: String? = null

        // Set when a required property was present but null, so it is not reported as missing too
        var hasType = false
        var hasFullLink = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value, and unknown keys never cause an error.
                    reader.skipName(); reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("type", "type", reader).message; hasType = true; type
                }

                1 -> link = nullableStringAdapter.fromJson(reader)

                // A null full_link records an error and keeps any earlier value; that error alone
                // is enough to make the parse fail.
                2 -> fullLink = stringAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("fullLink", "full_link", reader).message; hasFullLink = true; fullLink
                }
            }
        }
        reader.endObject()

        // Example: {"type":"x"} adds one missing-property message for fullLink, and the parse then
        // throws a JsonDataException.
        if (!hasType && type == null) errors += Util.missingProperty("type", "type", reader).message
        if (!hasFullLink && fullLink == null) errors += Util.missingProperty("fullLink", "full_link", reader).message

        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        return MessageHistoryResponse.Link(
            type = type!!,
            link = link,
            fullLink = fullLink!!,
        )
    }

    /**
     * All three keys are written even when link is null; whether that null is emitted depends on
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: MessageHistoryResponse.Link?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("full_link")
        stringAdapter.toJson(writer, value_.fullLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageHistoryResponse.Link)"
}
