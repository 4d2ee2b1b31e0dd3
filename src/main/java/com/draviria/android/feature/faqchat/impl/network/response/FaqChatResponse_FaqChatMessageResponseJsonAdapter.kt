/*
 * Converts FaqChatMessageResponse to and from a JSON object with the keys id, role and content,
 * all required. fromJson reads keys in any order and skips unknown ones. For each field it records
 * a JSON null or a missing key in one error set, so a message lacking all three fields reports
 * three errors in a single JsonDataException. The int adapter handles id, and one string adapter
 * is shared by role and content. toJson rejects a null value and otherwise writes the three keys
 * in a fixed order.
 */
package com.draviria.android.feature.faqchat.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqChatResponse_FaqChatMessageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqChatResponse.FaqChatMessageResponse>() {

    /**
     * Positions 0, 1 and 2 match the id, role and content branches in fromJson; other keys give
     * -1.
     */
    private val options = JsonReader.Options.of("id", "role", "content")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * One adapter serves both role and content, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "role")

    override fun fromJson(reader: JsonReader): FaqChatResponse.FaqChatMessageResponse? {
        var errors: Set<String?> = emptySet()
        // A boxed Int? lets the missing check below tell an absent id apart from a real 0.
        var id: Int? = null
        var role: String? = null
        var content: String? = null
        var idUnexpectedNull = false
        var roleUnexpectedNull = false
        var contentUnexpectedNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A non-integer id makes the int adapter throw at once, before any collected
                    // errors are reported.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idUnexpectedNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("role", "role", reader).message
                        roleUnexpectedNull = true
                    } else {
                        role = result
                    }
                }
                2 -> {
                    // content reuses the string adapter from role, so null handling and error
                    // collection are identical for the two fields.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("content", "content", reader).message
                        contentUnexpectedNull = true
                    } else {
                        content = result
                    }
                }
                -1 -> {
                    // Unknown keys and their values are consumed so parsing continues with the
                    // next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked example: {"id": null, "role": "user"} gives an unexpected-null error for id and a
        // missing-property error for content. The two are joined with a newline into one
        // exception.
        if (id == null && !idUnexpectedNull) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (role == null && !roleUnexpectedNull) {
            errors = errors + Util.missingProperty("role", "role", reader).message
        }
        if (content == null && !contentUnexpectedNull) {
            errors = errors + Util.missingProperty("content", "content", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return FaqChatResponse.FaqChatMessageResponse(
            id = id!!,
            role = role!!,
            content = content!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: FaqChatResponse.FaqChatMessageResponse?) {
        // Null is rejected instead of being written; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FaqChatResponse.FaqChatMessageResponse)"
}
