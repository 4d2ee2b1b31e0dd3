/*
 * Moshi adapter for the outer HotelBookResponse object, whose one recognized key is "data". The
 * value under that key is read and written by the HotelBookResponseData adapter taken from the
 * same Moshi instance, and that adapter passes the next level down in the same way. Reading
 * tolerates extra keys but requires "data" to be present and non-null.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class HotelBookResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HotelBookResponse>() {

    /**
     * selectName yields 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val hotelBookResponseDataAdapter: JsonAdapter<HotelBookResponse.HotelBookResponseData> = moshi.adapter(HotelBookResponse.HotelBookResponseData::class.java, emptySet(), "data")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HotelBookResponse {
        var data: HotelBookResponse.HotelBookResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; if "data" appears more than once, the
                    // last value wins.
                    data = hotelBookResponseDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data", "data", reader)
                }
            }
        }
        reader.endObject()
        // A missing key can only be known once the whole object has been read, so an empty object
        // such as {} throws a missing-property error here.
        return HotelBookResponse(
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HotelBookResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        hotelBookResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("HotelBookResponse")
            append(')')
        }
    }
}
