/*
 * Converts fare lock offer basket items between Moshi JSON objects with snake_case keys and
 * FareLockOfferBasketItem values. fromJson walks the object once, matching each key against a
 * fixed option table and holding values in locals. It records a message for every null or absent
 * field, then throws one JsonDataException listing them all before it builds the item. toJson
 * writes the six fields in a fixed key order through the same delegate adapters the reader uses,
 * so the key names on both sides stay in step.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class FareLockOfferBasketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FareLockOfferBasketItem>() {
    /**
     * Each name's position is the index selectName returns, so the when branches 0 through 5
     * depend on this order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booking_token",
        "price", "adult_count", "child_count", "infant_count", "offer_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingToken")

    private val basketItemPriceAdapter: JsonAdapter<BasketItemPrice> =
        moshi.adapter(BasketItemPrice::class.java, emptySet(), "price")

    /**
     * This one Int adapter serves all three passenger counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "adultCount")

    override fun fromJson(reader: JsonReader): FareLockOfferBasketItem {
        var bookingToken: String? = null
        var bookingTokenSet = false
        var price: BasketItemPrice? = null
        var priceSet = false
        var adultCount: Int? = null
        var adultCountSet = false
        var childCount: Int? = null
        var childCountSet = false
        var infantCount: Int? = null
        var infantCountSet = false
        var offerId: String? = null
        var offerIdSet = false
        // A set, so identical messages collapse into one; problems are gathered across the whole
        // object instead of failing on the first.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val nextValue = stringAdapter.fromJson(reader)
                    if (nextValue != null) {
                        // If a key repeats, the later non-null value overwrites the earlier one.
                        bookingToken = nextValue
                    } else {
                        // Setting the flag after recording the null stops the missing-property
                        // check after the loop from adding a second message for the same field.
                        errors += unexpectedNull("bookingToken", "booking_token", reader).message
                        bookingTokenSet = true
                    }
                }
                1 -> {
                    val nextValue = basketItemPriceAdapter.fromJson(reader)
                    if (nextValue != null) {
                        price = nextValue
                    } else {
                        errors += unexpectedNull("price", "price", reader).message
                        priceSet = true
                    }
                }
                2 -> {
                    val nextValue = intAdapter.fromJson(reader)
                    if (nextValue != null) {
                        adultCount = nextValue
                    } else {
                        errors += unexpectedNull("adultCount", "adult_count", reader).message
                        adultCountSet = true
                    }
                }
                3 -> {
                    val nextValue = intAdapter.fromJson(reader)
                    if (nextValue != null) {
                        childCount = nextValue
                    } else {
                        errors += unexpectedNull("childCount", "child_count", reader).message
                        childCountSet = true
                    }
                }
                4 -> {
                    val nextValue = intAdapter.fromJson(reader)
                    if (nextValue != null) {
                        infantCount = nextValue
                    } else {
                        errors += unexpectedNull("infantCount", "infant_count", reader).message
                        infantCountSet = true
                    }
                }
                5 -> {
                    val nextValue = stringAdapter.fromJson(reader)
                    if (nextValue != null) {
                        offerId = nextValue
                    } else {
                        errors += unexpectedNull("offerId", "offer_id", reader).message
                        offerIdSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue consumes its
                    // whole value, nested objects included, so the reader lands on the next key
                    // and extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field is reported missing only if it never appeared; for example {"booking_token":
        // null, "price": {...}} gives one null message for booking_token plus four missing
        // messages for adult_count, child_count, infant_count and offer_id, five lines in all.
        if (!bookingTokenSet && bookingToken == null) {
            errors += missingProperty("bookingToken", "booking_token", reader).message
        }
        if (!priceSet && price == null) {
            errors += missingProperty("price", "price", reader).message
        }
        if (!adultCountSet && adultCount == null) {
            errors += missingProperty("adultCount", "adult_count", reader).message
        }
        if (!childCountSet && childCount == null) {
            errors += missingProperty("childCount", "child_count", reader).message
        }
        if (!infantCountSet && infantCount == null) {
            errors += missingProperty("infantCount", "infant_count", reader).message
        }
        if (!offerIdSet && offerId == null) {
            errors += missingProperty("offerId", "offer_id", reader).message
        }
        // The messages are joined with newlines into a single exception, so the caller sees every
        // bad field at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions cannot fail: a field still null here has either a null or a missing
        // message, and the throw above has already run.
        return FareLockOfferBasketItem(
            bookingToken = bookingToken!!,
            price = price!!,
            adultCount = adultCount!!,
            childCount = childCount!!,
            infantCount = infantCount!!,
            offerId = offerId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FareLockOfferBasketItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same snake_case names the reader accepts, so what toJson writes can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("booking_token")
        stringAdapter.toJson(writer, value.bookingToken)
        writer.name("price")
        basketItemPriceAdapter.toJson(writer, value.price)
        writer.name("adult_count")
        intAdapter.toJson(writer, value.adultCount)
        writer.name("child_count")
        intAdapter.toJson(writer, value.childCount)
        writer.name("infant_count")
        intAdapter.toJson(writer, value.infantCount)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, not the adapter's state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FareLockOfferBasketItem)"
}
