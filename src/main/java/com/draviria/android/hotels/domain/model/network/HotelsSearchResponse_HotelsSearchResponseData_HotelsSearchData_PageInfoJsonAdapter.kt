/*
 * Converts the page info object to and from JSON with Moshi. fromJson reads the four known keys
 * into local nullable variables, skipping any other key, and builds the object only after the
 * closing brace. toJson writes the same four keys in a fixed order. The string and boolean
 * adapters are fetched once, when the adapter is built, and reused in both directions. Every field
 * is required and non-null, so a JSON null or a missing key ends parsing with an exception.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo>() {
    /**
     * The order of these names gives the indexes 0 to 3 that selectName returns and the when below
     * matches, so reordering them would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor", "hasNextPage",
            "hasPreviousPage", "startCursor")

    /**
     * A single String adapter serves both cursor fields, and the Boolean adapter below serves both
     * page flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "endCursor")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasNextPage")

    /**
     * The capacity of 93 is the exact length of the result: 21 characters of prefix, 71 of type
     * name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(93) {
            append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo").append(')')
        }

    public override fun fromJson(reader: JsonReader):
            HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo {
        // A null here means the key has not been seen yet, and the checks after the loop depend on
        // that.
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, with the reader's
                // current path, instead of being reported later as missing. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> endCursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endCursor",
                        "endCursor", reader)
                1 -> hasNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage",
                        "hasNextPage", reader)
                2 -> hasPreviousPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPreviousPage",
                        "hasPreviousPage", reader)
                3 -> startCursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startCursor",
                        "startCursor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, which keeps the reader positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in parameter order, so when several keys are absent only
        // endCursor, the first one, is reported.
        return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo(
                endCursor = endCursor ?: throw Util.missingProperty("endCursor", "endCursor", reader),
                hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "hasNextPage", reader),
                hasPreviousPage = hasPreviousPage ?: throw Util.missingProperty("hasPreviousPage",
                        "hasPreviousPage", reader),
                startCursor = startCursor ?: throw Util.missingProperty("startCursor", "startCursor", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo?): Unit {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they had in the parsed input.
        writer.beginObject()
        writer.name("endCursor")
        stringAdapter.toJson(writer, value_.endCursor)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value_.hasNextPage)
        writer.name("hasPreviousPage")
        booleanAdapter.toJson(writer, value_.hasPreviousPage)
        writer.name("startCursor")
        stringAdapter.toJson(writer, value_.startCursor)
        writer.endObject()
    }
}
