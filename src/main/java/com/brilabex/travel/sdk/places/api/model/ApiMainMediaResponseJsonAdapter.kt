/*
 * Reads and writes the main-media object with Moshi by handing the usage object and the media
 * array to adapters it gets from the Moshi instance. fromJson stores each into a nullable local
 * and throws if either is null or missing. toJson writes usage and then media.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class ApiMainMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMainMediaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usage", "media")
    private val usageAdapter: JsonAdapter<ApiMainMediaResponse.Usage> = moshi.adapter(ApiMainMediaResponse.Usage::class.java, emptySet(), "usage")
    /**
     * The list adapter is requested for a parameterized MutableList of ApiMediumResponse, so
     * element parsing is left to whatever adapter Moshi holds for that element type.
     */
    private val listOfApiMediumResponseAdapter: JsonAdapter<MutableList<ApiMediumResponse>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ApiMediumResponse::class.java), emptySet(), "media")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiMainMediaResponse {
        var usage: ApiMainMediaResponse.Usage? = null
        var media: MutableList<ApiMediumResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usage = usageAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'usage' was null at " + reader.path)
                // A JSON null for media is rejected, while an empty array gives an empty list.
                1 -> media = listOfApiMediumResponseAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'media' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so an object lacking either key throws here instead of
        // building a partial response.
        return ApiMainMediaResponse(
            usage = usage ?: throw JsonDataException("Required property 'usage' missing at " + reader.path),
            media = media ?: throw JsonDataException("Required property 'media' missing at " + reader.path)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApiMainMediaResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usage")
        usageAdapter.toJson(writer, value.usage)
        writer.name("media")
        // The model holds a read-only List, so it is copied into a new MutableList to match the
        // adapter's declared type.
        listOfApiMediumResponseAdapter.toJson(writer, value.media.toMutableList())
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMainMediaResponse)"
}
