/*
 * Reads and writes the innermost HotelBookData object, whose single string field
 * "bookingComPaymentUrl" is handled by Moshi's String adapter. This is the last link in the chain
 * started by the HotelBookResponse adapter, so an exception here for a null or missing URL fails
 * the whole response parse.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class HotelBookResponse_HotelBookResponseData_HotelBookDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotelBookResponse.HotelBookResponseData.HotelBookData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bookingComPaymentUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingComPaymentUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HotelBookResponse.HotelBookResponseData.HotelBookData {
        var bookingComPaymentUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"bookingComPaymentUrl":"x","extra":1}, the first key returns 0 and is read,
            // while "extra" returns -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An input of {"bookingComPaymentUrl":null} throws here instead of leaving the
                    // local variable null.
                    bookingComPaymentUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookingComPaymentUrl", "bookingComPaymentUrl", reader)
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, so the missing-property error is thrown here.
        return HotelBookResponse.HotelBookResponseData.HotelBookData(
                bookingComPaymentUrl = bookingComPaymentUrl ?: throw Util.missingProperty("bookingComPaymentUrl", "bookingComPaymentUrl", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HotelBookResponse.HotelBookResponseData.HotelBookData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingComPaymentUrl")
        // Writing never emits extra keys, so keys skipped on read are lost in a round trip.
        stringAdapter.toJson(writer, value.bookingComPaymentUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(75) {
            append("GeneratedJsonAdapter(")
            append("HotelBookResponse.HotelBookResponseData.HotelBookData")
            append(')')
        }
    }
}
