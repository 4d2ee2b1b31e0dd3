/*
 * Converts a medium's JSON object to and from ApiMediumResponse with Moshi, using adapters that
 * are fetched from the Moshi instance when this adapter is built. fromJson reads keys in any order
 * into local variables and skips keys it does not know. It throws at once when any of the six
 * required fields holds an explicit null, and it checks that those fields were present only after
 * the object closes. toJson writes all eight keys in a fixed order through the same adapters.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.brilabex.travel.sdk.common.api.model.ApiLocationResponse

class ApiMediumResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMediumResponse>() {
    /**
     * Each name's position here is its case number in fromJson: id is 0 and location is 7.
     * Inserting or reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "url_template",
        "url", "original", "suitability", "attribution", "location")

    /**
     * One String adapter serves id, type, url_template and url, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val originalAdapter: JsonAdapter<ApiMediumResponse.ApiOriginal?> =
        moshi.adapter(ApiMediumResponse.ApiOriginal::class.java, emptySet(), "original")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "suitability")

    private val attributionAdapter: JsonAdapter<ApiMediumResponse.ApiAttribution> =
        moshi.adapter(ApiMediumResponse.ApiAttribution::class.java, emptySet(), "attribution")

    private val locationAdapter: JsonAdapter<ApiLocationResponse?> =
        moshi.adapter(ApiLocationResponse::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): ApiMediumResponse {
        var id: String? = null
        var type: String? = null
        var urlTemplate: String? = null
        var url: String? = null
        var original: ApiMediumResponse.ApiOriginal? = null
        var suitability: List<String>? = null
        var attribution: ApiMediumResponse.ApiAttribution? = null
        var location: ApiLocationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice overwrites its earlier value. An explicit null still
                // throws here even after a valid value was read, so {"id":"a","id":null} fails on
                // the second id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' " + "was null at ${reader.path}")
                1 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'type' " + "was null at ${reader.path}")
                2 -> urlTemplate = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'url_template' was null at ${reader.path}")
                3 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'url' " + "was null at ${reader.path}")
                // original and location have no null check, so a JSON null and an absent key both
                // leave them null in the result.
                4 -> original = originalAdapter.fromJson(reader)
                5 -> suitability = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'suitability' " +
                            "was null at ${reader.path}")
                6 -> attribution = attributionAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'attribution'" +
                            " was null at ${reader.path}")
                // location is the last optional field; like original, it is passed to the
                // constructor as read.
                7 -> location = locationAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 for a name not in options and does not consume it. The
                    // name and then its whole value, including any nested object, are skipped so
                    // the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject, in argument order. An object missing
        // both id and type therefore reports id, and the message carries the reader path at that
        // point.
        return ApiMediumResponse(
            id = id ?: throw JsonDataException("Required property 'id' missing at " + "${reader.path}"),
            type = type ?: throw JsonDataException("Required property" + " 'type' missing at ${reader.path}"),
            url_template = urlTemplate ?: throw JsonDataException("Required property" + " 'url_template' missing at " +
                    "${reader.path}"),
            url = url ?: throw JsonDataException("Required property 'url' missing at " + "${reader.path}"),
            original = original,
            suitability = suitability ?: throw JsonDataException("Required property 'suitability' missing at " +
                    "${reader.path}"),
            attribution = attribution ?: throw JsonDataException("Required property 'attribution'" +
                    " missing at ${reader.path}"),
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiMediumResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is passed to the writer on each call, even when original or location is
        // null. Each name is followed by exactly one value call, which JsonWriter needs to stay in
        // a valid state.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url_template")
        stringAdapter.toJson(writer, value.url_template)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("original")
        originalAdapter.toJson(writer, value.original)
        writer.name("suitability")
        listOfStringAdapter.toJson(writer, value.suitability)
        writer.name("attribution")
        attributionAdapter.toJson(writer, value.attribution)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMediumResponse)"
}
