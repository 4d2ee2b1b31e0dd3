/*
 * Reads and writes GuaranteeBasketItem as a JSON object with price and booked_at keys using Moshi.
 * fromJson scans the object once, keeps both values in locals and records a message for each one
 * that is null or absent. If any message exists it throws a single JsonDataException, otherwise it
 * builds the item. toJson emits both keys in a fixed order through the same delegate adapters.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GuaranteeBasketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuaranteeBasketItem>() {
    /**
     * Index 0 is price and 1 is booked_at; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "booked_at")

    private val basketItemPriceAdapter: JsonAdapter<BasketItemPrice> =
        moshi.adapter(BasketItemPrice::class.java, emptySet(), "price")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookedAt")

    override fun fromJson(reader: JsonReader): GuaranteeBasketItem {
        var price: BasketItemPrice? = null
        var priceSet = false
        var bookedAt: String? = null
        var bookedAtSet = false
        // Kept as a set so each field adds at most one message.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val nextValue = basketItemPriceAdapter.fromJson(reader)
                    if (nextValue != null) {
                        price = nextValue
                    } else {
                        errors += unexpectedNull("price", "price", reader).message
                        // The flag marks the field as present but null, so the missing check after
                        // the loop skips it.
                        priceSet = true
                    }
                }
                1 -> {
                    val nextValue = stringAdapter.fromJson(reader)
                    if (nextValue != null) {
                        bookedAt = nextValue
                    } else {
                        errors += unexpectedNull("bookedAt", "booked_at", reader).message
                        bookedAtSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are consumed along with their values and ignored, so unrecognised
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"price": null} yields two messages: an unexpected null for price and a
        // missing property for booked_at.
        if (!priceSet && price == null) {
            errors += missingProperty("price", "price", reader).message
        }
        if (!bookedAtSet && bookedAt == null) {
            errors += missingProperty("bookedAt", "booked_at", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both values are non-null here because any null would have recorded an error and thrown
        // above.
        return GuaranteeBasketItem(price = price!!,bookedAt = bookedAt!!)
    }

    override fun toJson(writer: JsonWriter, value: GuaranteeBasketItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output uses the reader's key names, so a written item can be parsed back by fromJson.
        writer.beginObject()
        writer.name("price")
        basketItemPriceAdapter.toJson(writer, value.price)
        writer.name("booked_at")
        stringAdapter.toJson(writer, value.bookedAt)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GuaranteeBasketItem)"
}
