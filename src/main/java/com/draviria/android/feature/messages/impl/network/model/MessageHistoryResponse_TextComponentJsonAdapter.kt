/*
 * Converts one text component object, with the keys "type", "value" and an optional "link", to
 * MessageHistoryResponse.TextComponent and back. "type" is read through the Moshi adapter for the
 * TextComponent.Type enum, and "link" through whatever adapter that Moshi supplies for Link, so a
 * nested link object is parsed by its own rules. Null or absent required values are gathered into
 * one error set and thrown together after the object has been consumed.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageHistoryResponse_TextComponentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageHistoryResponse.TextComponent>() {
    /**
     * These positions are the numbers that selectName returns and that the when branches in
     * fromJson match, so their order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "value",
        "link",
    )

    private val typeAdapter: JsonAdapter<MessageHistoryResponse.TextComponent.Type> =
        moshi.adapter(
            MessageHistoryResponse.TextComponent.Type::class.java,
            emptySet(),
            "type",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    private val nullableLinkAdapter: JsonAdapter<MessageHistoryResponse.Link?> =
        moshi.adapter(
            MessageHistoryResponse.Link::class.java,
            emptySet(),
            "link",
        )

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): MessageHistoryResponse.TextComponent {
        var errors: Set<String?> = emptySet()
        reader.beginObject()

        var type: MessageHistoryResponse.TextComponent.Type? = null
        var value: String? = null
        var link: MessageHistoryResponse.Link? = null

        // Set when a required property was present but null, so it is not reported as missing too
        var hasType = false
        var hasValue = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader) ?: run {
                    errors += Util.unexpectedNull("type", "type", reader).message; hasType = true; type
                }

                1 -> value = stringAdapter.fromJson(reader) ?: run {
                    // This message gives the property name as "value_" and the JSON key as
                    // "value", so a null value reports both names exactly as written here.
                    errors += Util.unexpectedNull("value_", "value", reader).message; hasValue = true; value
                }

                // A null or absent link is kept as null. Any error inside a nested link object is
                // thrown by the Link adapter itself and never enters this error set.
                2 -> link = nullableLinkAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: an object with "type" but no "value" key adds one missing-property message, and
        // the parse then throws.
        if (!hasType && type == null) errors += Util.missingProperty("type", "type", reader).message
        if (!hasValue && value == null) errors += Util.missingProperty("value_", "value", reader).message

        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        return MessageHistoryResponse.TextComponent(
            type = type!!,
            value = value!!,
            link = link,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MessageHistoryResponse.TextComponent?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MessageHistoryResponse.TextComponent)"
}
