/*
 * Reads and writes MagicSignInResponse as a JSON object with the keys token, user_id, error_code
 * and message, all decoded as nullable strings. fromJson matches each name against options and
 * stores its value in a local chosen by the name's index, then builds the response. toJson writes
 * the four keys back in that fixed order.
 */
package com.draviria.android.login.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagicSignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagicSignInResponse>() {
    /**
     * The position of each name here drives the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user_id", "error_code", "message")

    /**
     * Shared by all four fields; a JSON null decodes to null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"MagicSignInResponse"})"

    override fun fromJson(reader: JsonReader): MagicSignInResponse {
        reader.beginObject()
        // A key absent from the JSON leaves its local null, which the constructor accepts because
        // every field is nullable.
        var token: String? = null
        var userId: String? = null
        var errorCode: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. Example: token "t" plus an unknown
            // key extra with value 1 gives token t, skips extra and leaves the other three fields
            // null.
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> errorCode = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagicSignInResponse(
            token = token,
            userId = userId,
            errorCode = errorCode,
            messageText = message
        )
    }

    override fun toJson(writer: JsonWriter, value: MagicSignInResponse?) {
        // A null response is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
