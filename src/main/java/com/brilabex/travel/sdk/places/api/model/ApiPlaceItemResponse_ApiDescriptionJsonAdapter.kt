/*
 * Converts a JSON object to and from ApiPlaceItemResponse.ApiDescription with Moshi. fromJson
 * reads the keys in any order, stores each recognised value in a nullable local, and builds the
 * object only after endObject, so the two required properties are checked once the whole object
 * has been read. toJson writes all five properties back under the same snake_case keys, in the
 * order of options. The adapter fields are requested from the Moshi instance once, in the
 * constructor, and every call reuses them.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPlaceItemResponse_ApiDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPlaceItemResponse.ApiDescription>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson must
     * keep the same order; for example, "provider" is 2 and "link" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "is_translated",
            "provider", "translation_provider", "link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "is_translated")
    /**
     * One nullable String adapter serves provider, translation_provider and link. A key that is
     * absent leaves its property null, and so does an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "provider")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPlaceItemResponse.ApiDescription)"

    override fun fromJson(reader: JsonReader): ApiPlaceItemResponse.ApiDescription {
        reader.beginObject()
        var text: String? = null
        var is_translated: Boolean? = null
        var provider: String? = null
        var translation_provider: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for text fails here with the path of that value. A
                    // text key that is missing fails only after the loop.
                    text = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'text' was null at ${reader.path}")
                }
                1 -> {
                    is_translated = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'is_translated' was null at ${reader.path}")
                }
                2 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    translation_provider = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    link = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // For a key not in options, selectName returns -1 and does not consume the
                    // name. Skipping both the name and its value ignores unknown keys instead of
                    // rejecting them, and leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value has already overwritten the earlier one in its
        // local.
        return ApiPlaceItemResponse.ApiDescription(
                text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
                is_translated = is_translated ?: throw JsonDataException("Required property 'is_translated' missing at ${reader.path}"),
                provider = provider,
                translation_provider = translation_provider,
                link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPlaceItemResponse.ApiDescription?) {
        // This adapter does not accept null. Callers that need a JSON null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("is_translated")
        booleanAdapter.toJson(writer, value.is_translated)
        // A null optional property goes through nullValue(). The writer's serializeNulls setting
        // decides whether the name and the null appear in the output.
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("translation_provider")
        nullableStringAdapter.toJson(writer, value.translation_provider)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
