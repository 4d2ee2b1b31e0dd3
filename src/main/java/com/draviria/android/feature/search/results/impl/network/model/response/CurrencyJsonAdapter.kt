/*
 * Converts Currency to and from JSON with Moshi, reading a single optional code key and ignoring
 * all others. Both {} and {"code":null} produce Currency(code = null). Writing names the code key
 * and passes its value to the nullable string adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Currency>() {
    /**
     * Only code matches, at index 0; any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): Currency {
        var code: String? = null
        val errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
    // With duplicate code keys the last one wins.
    0 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread here, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: Currency? = null;
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))
        if(errors.isEmpty()) result = Currency(
            code = code)
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: Currency?) {
        // Null input throws instead of producing JSON null; wrap with nullSafe for nullable
        // values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Currency").append(')')
        }
}
