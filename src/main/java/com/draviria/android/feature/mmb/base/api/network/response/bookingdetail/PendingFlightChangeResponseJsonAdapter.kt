/*
 * Converts PendingFlightChangeResponse to and from a JSON object keyed booking_token and price,
 * using Moshi's String and boxed Int adapters. Unknown keys are skipped, absent keys leave fields
 * null, and toJson always writes both keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * [JsonAdapter] for [PendingFlightChangeResponse].
 */
@Suppress("DEPRECATION")
public class PendingFlightChangeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PendingFlightChangeResponse>() {
    /**
     * This order sets the selectName indexes: 0 for booking_token, 1 for price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booking_token",
            "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bookingToken")

    /**
     * The boxed Int type is used rather than the primitive one, unlike the float adapter for
     * insurance prices, to match the nullable price field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "price")

    public override fun toString(): String = "GeneratedJsonAdapter(" +
            "PendingFlightChangeResponse" + ")"

    public override fun fromJson(reader: JsonReader): PendingFlightChangeResponse {
        var bookingToken: String? = null
        var price: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingToken = nullableStringAdapter.fromJson(reader)
                1 -> price = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built directly, with no mask or reflective constructor, because neither
        // parameter has a default value.
        return PendingFlightChangeResponse(
                bookingToken = bookingToken,
                price = price
        )
    }

    /**
     * A null response throws; otherwise booking_token is written, then price.
     */
    public override fun toJson(writer: JsonWriter, value: PendingFlightChangeResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking_token")
        nullableStringAdapter.toJson(writer, value.bookingToken)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
