/*
 * Converts a JSON object with the keys "key" and "name" to and from ApiPlaceItemResponse.ApiTag
 * with Moshi. Both values must be non-null strings. fromJson accepts the keys in any order,
 * ignores extra keys and checks that both are present only after endObject. toJson writes key and
 * then name.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPlaceItemResponse_ApiTagJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPlaceItemResponse.ApiTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")
    /**
     * This single String adapter, requested under "key", is also used for name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPlaceItemResponse.ApiTag)"

    override fun fromJson(reader: JsonReader): ApiPlaceItemResponse.ApiTag {
        reader.beginObject()
        var key: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, with the path of the value that caused
                    // it.
                    key = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'key' was null at ${reader.path}")
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                -1 -> {
                    // Skipping both the unknown name and its value keeps the reader at the next
                    // key, so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"k"} ends the loop with name still null, so this throws "Required
        // property 'name' missing".
        return ApiPlaceItemResponse.ApiTag(
                key = key ?: throw JsonDataException("Required property 'key' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPlaceItemResponse.ApiTag?) {
        // This adapter never writes null. Callers that need a JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
