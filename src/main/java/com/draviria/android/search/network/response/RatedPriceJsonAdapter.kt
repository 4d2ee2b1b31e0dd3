/*
 * Converts RatedPrice to and from a JSON object with the keys price and rating. fromJson gathers
 * both values in locals while it scans the object in any key order. It builds the instance only
 * after endObject, because rating is non-null in RatedPrice and can be checked only once every key
 * has been seen. toJson writes both keys back in a fixed order.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatedPriceJsonAdapter(moshi: Moshi) : JsonAdapter<RatedPrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("price", "rating")

    private val moneyAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "price")

    private val priceRatingAdapter: JsonAdapter<RatedPrice.PriceRating> =
        moshi.adapter(RatedPrice.PriceRating::class.java, emptySet(), "rating")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RatedPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): RatedPrice {
        var price: Money? = null
        var rating: RatedPrice.PriceRating? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = moneyAdapter.fromJson(reader)
                // An explicit null rating fails here at once and names the JSON key, while price
                // may be null or absent.
                1 -> rating = priceRatingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rating", "rating", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A rating key that never appeared leaves rating null, so an object holding only price
        // throws the missing-property error.
        return rating?.let {
            RatedPrice(price, it)
        } ?: throw Util.missingProperty("rating", "rating", reader)
    }

    override fun toJson(writer: JsonWriter, value: RatedPrice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        moneyAdapter.toJson(writer, value.price)
        writer.name("rating")
        priceRatingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
