/*
 * Reads and writes FaqChatResponse as a JSON object whose only recognised key is conversation. The
 * nested object is handed to the conversation adapter obtained from Moshi. fromJson ignores other
 * keys. If conversation is null or absent, it throws JsonDataException instead of returning a
 * partial object. toJson rejects a null value and writes conversation as its only key.
 */
package com.draviria.android.feature.faqchat.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FaqChatResponse>() {

    /**
     * Index 0 selects the conversation branch in fromJson; any other key yields -1 and is skipped.
     */
    private val options = JsonReader.Options.of("conversation")
    private val faqChatConversationResponseAdapter: JsonAdapter<FaqChatResponse.FaqChatConversationResponse> =
        moshi.adapter(
            FaqChatResponse.FaqChatConversationResponse::class.java,
            emptySet(),
            "conversation",
        )

    override fun fromJson(reader: JsonReader): FaqChatResponse? {
        var errors: Set<String?> = emptySet()
        var conversation: FaqChatResponse.FaqChatConversationResponse? = null
        // This flag tells an explicit JSON null apart from an absent key, so exactly one of the
        // two error messages is reported.
        var conversationUnexpectedNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter parses the whole conversation object, including its
                    // messages list; a failure inside it propagates from this call.
                    val result = faqChatConversationResponseAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("conversation", "conversation", reader).message
                        conversationUnexpectedNull = true
                    } else {
                        conversation = result
                    }
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays positioned
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (conversation == null && !conversationUnexpectedNull) {
            errors = errors + Util.missingProperty("conversation", "conversation", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return FaqChatResponse(
            conversation = conversation!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: FaqChatResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation")
        faqChatConversationResponseAdapter.toJson(writer, value.conversation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FaqChatResponse)"
}
