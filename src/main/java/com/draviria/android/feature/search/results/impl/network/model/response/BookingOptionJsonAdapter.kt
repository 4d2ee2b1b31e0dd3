/*
 * Maps the five-key JSON object of a booking option to a BookingOption and back. Every key is
 * optional and may be null, so reading records no error. Each recognised key is routed by its
 * index in options to its own local, and then all five locals are passed to the constructor in
 * declared order. The three string keys share one String adapter, and writing emits the keys in
 * the same fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class BookingOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingOption>() {
    /**
     * The order of these names fixes the indices 0 to 4 matched in fromJson; reordering them
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("itineraryProvider", "price", "token", "bookingUrl", "trackingPixel")
    private val nullableItineraryProviderAdapter: JsonAdapter<ItineraryProvider> =
        moshi.adapter(ItineraryProvider::class.java, emptySet(), "itineraryProvider")
    private val nullableMoneyAdapter: JsonAdapter<Money> =
        moshi.adapter(Money::class.java, emptySet(), "price")
    /**
     * Although it is requested under "token", this adapter is also reused for bookingUrl and
     * trackingPixel.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): BookingOption {
        val errors = emptySet<String>()
        reader.beginObject()
        var _ItineraryProvider: ItineraryProvider? = null
        var _Money: Money? = null
        var _String: String? = null
        var _String2: String? = null
        var _String3: String? = null
        // Example: {"token":"t","foo":1} sets _String through index 2, skips "foo" through -1 and
        // leaves the other four fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _ItineraryProvider = nullableItineraryProviderAdapter.fromJson(reader)
                }
                1 -> {
                    _Money = nullableMoneyAdapter.fromJson(reader)
                }
                2 -> {
                    _String = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    _String2 = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    _String3 = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        return BookingOption(
            /* itineraryProvider */ _ItineraryProvider,
            /* price */ _Money,
            /* token */ _String,
            /* bookingUrl */ _String2,
            /* trackingPixel */ _String3
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingOption?) {
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val booking_option = value
        writer.beginObject()
        writer.name("itineraryProvider")
        nullableItineraryProviderAdapter.toJson(writer, booking_option.itineraryProvider)
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, booking_option.price)
        writer.name("token")
        nullableStringAdapter.toJson(writer, booking_option.token)
        writer.name("bookingUrl")
        nullableStringAdapter.toJson(writer, booking_option.bookingUrl)
        writer.name("trackingPixel")
        nullableStringAdapter.toJson(writer, booking_option.trackingPixel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingOption)"
    }
}
