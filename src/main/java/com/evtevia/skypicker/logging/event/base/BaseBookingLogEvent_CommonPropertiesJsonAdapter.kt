/*
 * Converts BaseBookingLogEvent.CommonProperties to and from a JSON object with three string
 * members. Reading matches names against a prebuilt options table, keeps the value for each known
 * name and skips unknown ones. Once the object is closed, it builds the data class and fails if
 * any member was null or absent. Writing emits all three members in a fixed order and rejects a
 * null value.
 */
package com.evtevia.skypicker.logging.event.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseBookingLogEvent_CommonPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<BaseBookingLogEvent.CommonProperties>() {
    /**
     * Option indexes 0, 1 and 2 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchType",
            "bookingSessionId", "searchSessionId")

    /**
     * One String adapter serves all three members, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "searchType")

    /**
     * The capacity 58 equals the length of the built text.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("BaseBookingLogEvent.CommonProperties")
                    .append(')') }

    override fun fromJson(reader: JsonReader): BaseBookingLogEvent.CommonProperties {
        var searchType: String? = null
        var bookingSessionId: String? = null
        var searchSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, unlike an absent key, which fails only after the
                // object is closed.
                0 -> searchType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("searchType", "searchType", reader)
                1 -> bookingSessionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bookingSessionId", "bookingSessionId", reader)
                2 -> searchSessionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("searchSessionId", "searchSessionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"searchType":"x","bookingSessionId":"y"} reads through but throws a
        // missing-property error for searchSessionId here.
        return BaseBookingLogEvent.CommonProperties(
                searchType = searchType ?: throw Util.missingProperty("searchType", "searchType",
                        reader),
                bookingSessionId = bookingSessionId ?: throw
                        Util.missingProperty("bookingSessionId", "bookingSessionId", reader),
                searchSessionId = searchSessionId ?: throw
                        Util.missingProperty("searchSessionId", "searchSessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseBookingLogEvent.CommonProperties?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchType")
        stringAdapter.toJson(writer, value.searchType)
        writer.name("bookingSessionId")
        stringAdapter.toJson(writer, value.bookingSessionId)
        writer.name("searchSessionId")
        stringAdapter.toJson(writer, value.searchSessionId)
        writer.endObject()
    }
}
