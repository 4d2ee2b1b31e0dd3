/*
 * Reads and writes the CardPayloadError case as a flat object of __typename, message and reason.
 * Reading accepts the keys in any order, matches each against a fixed options list and skips any
 * key not in it. It builds the object only after endObject, so the required __typename is checked
 * once the whole object is read. Writing emits all three keys in a fixed order, including null
 * ones.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class
        AddCardResponse_AddCardResponseUnion_CardPayloadErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddCardResponse.AddCardResponseUnion.CardPayloadError>() {
    public override fun fromJson(reader: JsonReader):
            AddCardResponse.AddCardResponseUnion.CardPayloadError {
        // These locals start null so that, after the loop, a missing key can be told apart from a
        // key that was read; only __typename must end up set.
        var __typename: String? = null
        var message: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for __typename fails right here with unexpectedNull, while
                // a missing key fails after the loop with missingProperty.
                0 -> __typename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename",
                        "__typename", reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // A repeated key simply overwrites the earlier value, so the last occurrence wins.
                2 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"__typename":"CardPayloadError","reason":"x"} yields message null and reason
        // "x"; {"message":"m"} throws because __typename is missing.
        return AddCardResponse.AddCardResponseUnion.CardPayloadError(
                __typename = __typename ?: throw Util.missingProperty("__typename", "__typename",
                reader),
                message = message,
                reason = reason
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: AddCardResponse.AddCardResponseUnion.CardPayloadError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value.__typename)
        writer.name("message")
        // A null message or reason is still written under its key, as a JSON null, by the nullable
        // adapter.
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    public override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("AddCardResponse.AddCardResponseUnion.CardPayloadError").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "message",
            "reason")
    // The stringAdapter and the nullableStringAdapter are both looked up for String. The last
    // argument only names the field if that lookup fails.
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "__typename")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")}
