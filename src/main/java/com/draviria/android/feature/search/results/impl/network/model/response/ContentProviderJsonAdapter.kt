/*
 * Converts ContentProvider to and from JSON with Moshi, treating all three fields as nullable
 * strings. Parsing reads whichever of code, name and siteName appear and skips any other keys.
 * Because nothing is required, an empty object {} gives a ContentProvider with every field null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentProvider>() {
    /**
     * Index order (0 code, 1 name, 2 siteName) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "name", "siteName")

    /**
     * Shared by all three fields; "code" only labels the field in Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): ContentProvider {
        var code: String? = null
        var name: String? = null
        var siteName: String? = null
        val errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
    // For a repeated key the last value wins, even a later null.
    0 -> code = nullableStringAdapter.fromJson(reader)
    1 -> name = nullableStringAdapter.fromJson(reader)
    2 -> siteName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: ContentProvider? = null;
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))
        if(errors.isEmpty()) result = ContentProvider(
            code = code,
            name = name,
            siteName = siteName)
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: ContentProvider?) {
        // Null input is rejected rather than written as JSON null; nullable callers need nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("siteName")
        nullableStringAdapter.toJson(writer, value.siteName)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ContentProvider").append(')')
        }
}
