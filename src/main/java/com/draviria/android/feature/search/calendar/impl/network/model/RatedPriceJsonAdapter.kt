/*
 * Reads and writes RatedPrice, where price is optional but rating must be present and non-null.
 * Parsing reads every key before deciding and records rating problems as messages. It then throws
 * one JsonDataException that joins those messages with newlines. It builds the RatedPrice only
 * when no message was recorded.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class RatedPriceJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "rating")

    private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(), "price")

    private val priceRatingAdapter: JsonAdapter<RatedPrice.PriceRating> = moshi.adapter(RatedPrice.PriceRating::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): Any {
        // Problems are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        var price: Money? = null
        var rating: RatedPrice.PriceRating? = null
        // Distinguishes an explicit null rating from an absent key, so the null case is not also
        // reported as missing.
        var ratingWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = moneyAdapter.fromJson(reader)
                // A repeated rating key can both record an error and set rating, and the recorded
                // error still causes the throw; because errors is a Set, identical messages are
                // kept once.
                1 -> {
                    val result = priceRatingAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("rating", "rating", reader).message
                        ratingWasNull = true
                    } else {
                        rating = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When no rating was seen at all, as in {"price":{"amount":"5"}}, the missing-property
        // message is added.
        if (rating == null && !ratingWasNull) {
            errors = errors + Util.missingProperty("rating", "rating", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here: a null rating always left a message in errors, which threw
        // above.
        return com.draviria.android.feature.search.calendar.impl.network.model.RatedPrice(
                price = price,
                rating = rating!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        value as com.draviria.android.feature.search.calendar.impl.network.model.RatedPrice
        writer.beginObject()
        writer.name("price")
        moneyAdapter.toJson(writer, value.price)

        writer.name("rating")
        priceRatingAdapter.toJson(writer, value.rating)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatedPrice)"
}
