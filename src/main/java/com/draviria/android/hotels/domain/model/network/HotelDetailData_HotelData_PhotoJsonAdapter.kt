/*
 * Converts JSON objects to and from HotelDetailData.HotelData.Photo. Only thumbnailUrl is
 * required: a JSON null throws while it is being read, and a missing key throws when the instance
 * is built after endObject. highResUrl and lowResUrl may be null or absent, and either case leaves
 * them null.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelDetailData_HotelData_PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("highResUrl", "lowResUrl", "thumbnailUrl")

    /**
     * This adapter and stringAdapter both ask Moshi for the same String type; the only difference
     * is the null check that fromJson applies to stringAdapter's result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "highResUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "thumbnailUrl")

    /**
     * The capacity of 53 is 21 characters of prefix, 31 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Photo")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Photo {
        var highResUrl: String? = null
        var lowResUrl: String? = null
        var thumbnailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> highResUrl = nullableStringAdapter.fromJson(reader)
                1 -> lowResUrl = nullableStringAdapter.fromJson(reader)
                // For example, {"thumbnailUrl": null} fails here with unexpectedNull, while
                // {"highResUrl": "x"} gets past the loop and fails at missingProperty below.
                2 -> thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
            }
        }
        reader.endObject()
        return HotelDetailData.HotelData.Photo(
                highResUrl = highResUrl,
                lowResUrl = lowResUrl,
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Photo?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highResUrl")
        // A null URL writes JSON null, and the writer's serializeNulls setting decides whether its
        // key is kept in the output.
        nullableStringAdapter.toJson(writer, value.highResUrl)
        writer.name("lowResUrl")
        nullableStringAdapter.toJson(writer, value.lowResUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }
}
