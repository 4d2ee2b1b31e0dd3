/*
 * Maps FaqChatConversationResponse to and from a JSON object that holds a messages array. The list
 * adapter is built from a parameterized List of FaqChatMessageResponse, so each array element is
 * decoded by the message adapter for that type. fromJson ignores other keys and throws
 * JsonDataException when messages is null or absent. An empty array is accepted and yields an
 * empty list. toJson writes messages as its only key.
 */
package com.draviria.android.feature.faqchat.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaqChatResponse_FaqChatConversationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqChatResponse.FaqChatConversationResponse>() {

    private val options = JsonReader.Options.of("messages")
    /**
     * Types.newParameterizedType keeps the element type at runtime, so elements are decoded as
     * FaqChatMessageResponse objects rather than untyped values.
     */
    private val messagesAdapter = moshi.adapter<List<FaqChatResponse.FaqChatMessageResponse>>(
        Types.newParameterizedType(List::class.java, FaqChatResponse.FaqChatMessageResponse::class.java),
        emptySet(),
        "messages",
    )

    override fun fromJson(reader: JsonReader): FaqChatResponse.FaqChatConversationResponse? {
        var errors: Set<String?> = emptySet()
        var messages: List<FaqChatResponse.FaqChatMessageResponse>? = null
        // This flag marks an explicit JSON null so the missing-property check after the loop does
        // not report messages a second time.
        var messagesUnexpectedNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = messagesAdapter.fromJson(reader)
                    // A malformed element inside the array throws directly from the list adapter
                    // and is not added to the collected errors here.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("messages", "messages", reader).message
                        messagesUnexpectedNull = true
                    } else {
                        messages = result
                    }
                }
                -1 -> {
                    // Keys other than messages are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This branch is reached only when the key never appeared; an explicit null was already
        // reported inside the loop.
        if (messages == null && !messagesUnexpectedNull) {
            errors = errors + Util.missingProperty("messages", "messages", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return FaqChatResponse.FaqChatConversationResponse(
            messages = messages!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: FaqChatResponse.FaqChatConversationResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FaqChatResponse.FaqChatConversationResponse)"
}
