/*
 * Converts SearchBaseLogEvent.CommonProperties to and from a JSON object holding one string,
 * searchSessionId. fromJson keeps the value for that name, skips any other name, and then requires
 * that the value was seen. toJson writes the single member and rejects null input.
 */
package com.evtevia.skypicker.logging.event.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchBaseLogEvent_CommonPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBaseLogEvent.CommonProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchSessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "searchSessionId")

    /**
     * The capacity 57 equals the length of the built text.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("SearchBaseLogEvent.CommonProperties")
                    .append(')') }

    override fun fromJson(reader: JsonReader): SearchBaseLogEvent.CommonProperties {
        var searchSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value replaces the earlier one.
                0 -> searchSessionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("searchSessionId", "searchSessionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with searchSessionId still null and throws a
        // missing-property error.
        return SearchBaseLogEvent.CommonProperties(
                searchSessionId = searchSessionId ?: throw
                        Util.missingProperty("searchSessionId", "searchSessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchBaseLogEvent.CommonProperties?) {
        // Callers who need null output must wrap the adapter with nullSafe, which handles null
        // before this point.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchSessionId")
        stringAdapter.toJson(writer, value.searchSessionId)
        writer.endObject()
    }
}
