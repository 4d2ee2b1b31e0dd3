/*
 * Reads and writes the middle HotelBookResponseData object, keyed by "hotelPaymentUrls", and hands
 * that value to the HotelBookData adapter from Moshi. The HotelBookResponse adapter reaches this
 * one when it meets "data". Reading ignores other keys, and writing emits only this one.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class HotelBookResponse_HotelBookResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotelBookResponse.HotelBookResponseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hotelPaymentUrls")

    /**
     * The name argument labels this field in Moshi's errors if no adapter can be built for it.
     */
    private val hotelBookDataAdapter: JsonAdapter<HotelBookResponse.HotelBookResponseData.HotelBookData> = moshi.adapter(HotelBookResponse.HotelBookResponseData.HotelBookData::class.java, emptySet(), "hotelPaymentUrls")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HotelBookResponse.HotelBookResponseData {
        var hotelPaymentUrls: HotelBookResponse.HotelBookResponseData.HotelBookData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value leaves the reader on the next key,
                    // whatever shape the unknown value has.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value is rejected at once with an error naming the field
                    // and the reader's path.
                    hotelPaymentUrls = hotelBookDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hotelPaymentUrls", "hotelPaymentUrls", reader)
                }
            }
        }
        reader.endObject()
        // An input like {"hotelPaymentUrls":{...}} passes, while an object without that key
        // arrives here with null and throws.
        return HotelBookResponse.HotelBookResponseData(
                hotelPaymentUrls = hotelPaymentUrls ?: throw Util.missingProperty("hotelPaymentUrls", "hotelPaymentUrls", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HotelBookResponse.HotelBookResponseData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hotelPaymentUrls")
        hotelBookDataAdapter.toJson(writer, value.hotelPaymentUrls)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("HotelBookResponse.HotelBookResponseData")
            append(')')
        }
    }
}
