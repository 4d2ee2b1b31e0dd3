/*
 * Reads and writes the attribution object of a medium as ApiMediumResponse.ApiAttribution, in
 * which all seven fields are optional strings. A single String adapter handles every field.
 * fromJson maps keys by their index in options, skips unknown keys and leaves any absent or null
 * key as null, so even {} yields an attribution with every field null. toJson writes the seven
 * keys in the same order as options.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiMediumResponse_ApiAttributionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMediumResponse.ApiAttribution>() {
    /**
     * This order fixes the case numbers 0 to 6 in fromJson, from author to title_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "author_url",
        "license", "license_url", "other", "title", "title_url")

    /**
     * Typed as nullable because no field of this class is required; a JSON null reads as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "author")

    override fun fromJson(reader: JsonReader): ApiMediumResponse.ApiAttribution {
        var author: String? = null
        var authorUrl: String? = null
        var license: String? = null
        var licenseUrl: String? = null
        var other: String? = null
        var title: String? = null
        var titleUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nothing in this adapter throws on a null field, and a repeated key keeps its
                // last value.
                0 -> author = stringAdapter.fromJson(reader)
                1 -> authorUrl = stringAdapter.fromJson(reader)
                2 -> license = stringAdapter.fromJson(reader)
                3 -> licenseUrl = stringAdapter.fromJson(reader)
                4 -> other = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> titleUrl = stringAdapter.fromJson(reader)
                else -> {
                    // After a failed match the name is still pending, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument may be null here, since no presence check is made.
        return ApiMediumResponse.ApiAttribution(
            author = author,
            author_url = authorUrl,
            license = license,
            license_url = licenseUrl,
            other = other,
            title = title,
            title_url = titleUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiMediumResponse.ApiAttribution?) {
        // Writing a whole attribution as null is refused; only its fields may be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("author_url")
        stringAdapter.toJson(writer, value.author_url)
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("license_url")
        stringAdapter.toJson(writer, value.license_url)
        writer.name("other")
        stringAdapter.toJson(writer, value.other)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_url")
        stringAdapter.toJson(writer, value.title_url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMediumResponse.ApiAttribution)"
}
