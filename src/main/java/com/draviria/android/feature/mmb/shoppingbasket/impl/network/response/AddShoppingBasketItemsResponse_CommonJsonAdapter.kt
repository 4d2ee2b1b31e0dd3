/*
 * Converts `AddShoppingBasketItemsResponse.Common` to and from JSON and forms the middle step of
 * the nested read. The top-level adapter passes the "common" object here, and this adapter passes
 * the "basket" object on to the Basket adapter that the Moshi instance supplies. Keys other than
 * "basket" are skipped whole, including nested objects, so extra server fields do not break
 * parsing.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class AddShoppingBasketItemsResponse_CommonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddShoppingBasketItemsResponse.Common>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basket")

    private val nullableBasketAdapter: JsonAdapter<AddShoppingBasketItemsResponse.Basket?> =
            moshi.adapter(AddShoppingBasketItemsResponse.Basket::class.java, emptySet(), "basket")

    public override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("AddShoppingBasketItemsResponse.Common").append(')')
    }

    /**
     * A missing "basket" key leaves `basket` null and still returns a `Common`, so callers reach
     * `isValid` only after checking `common` and `basket` for null in turn.
     */
    public override fun fromJson(reader: JsonReader): AddShoppingBasketItemsResponse.Common {
        var errors: Set<String> = emptySet()
        var basket: AddShoppingBasketItemsResponse.Basket? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 ->
                    basket = nullableBasketAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return AddShoppingBasketItemsResponse.Common(
            basket = basket,
        )
    }

    /**
     * Writing mirrors reading: the "basket" key is always emitted, and its value, null or not, is
     * left to the Basket adapter.
     */
    public override fun toJson(writer: JsonWriter,
            value: AddShoppingBasketItemsResponse.Common?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        nullableBasketAdapter.toJson(writer, value.basket)
        writer.endObject()
    }
}
