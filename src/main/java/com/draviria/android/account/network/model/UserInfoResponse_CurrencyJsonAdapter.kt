/*
 * Converts UserInfoResponse.Currency to and from a JSON object with one key, "code", which is read
 * and written through Moshi's nullable String adapter. Unknown keys are skipped while reading, and
 * a missing code gives null.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_CurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Currency>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * Capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.Currency").append(')')
    }

    override fun fromJson(reader: JsonReader): Currency {
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the loop asks for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Currency(
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: Currency?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
