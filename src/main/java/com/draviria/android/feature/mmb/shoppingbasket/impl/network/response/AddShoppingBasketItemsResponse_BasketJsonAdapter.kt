/*
 * Converts `AddShoppingBasketItemsResponse.Basket` to and from JSON, mapping the JSON key
 * "is_valid" onto `isValid`. `fromJson` reads one object, keeps the last `is_valid` value seen and
 * skips unknown keys, so a body such as {"is_valid":true,"x":1} yields `Basket(isValid = true)`.
 * `toJson` always names `is_valid` and passes `isValid` to the boolean adapter, even when it is
 * null.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class AddShoppingBasketItemsResponse_BasketJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddShoppingBasketItemsResponse.Basket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_valid")

    /**
     * `Boolean::class.javaObjectType` asks Moshi for the boxed Boolean type, which can hold null,
     * so an absent or null `is_valid` can be represented instead of needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    public override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("AddShoppingBasketItemsResponse.Basket").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddShoppingBasketItemsResponse.Basket {
        var errors: Set<String> = emptySet()
        var isValid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 ->
                    isValid = nullableBooleanAdapter.fromJson(reader)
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
        return AddShoppingBasketItemsResponse.Basket(
            isValid = isValid,
        )
    }

    /**
     * Only a null Basket itself is rejected. A null `isValid` inside a non-null Basket is still
     * written through the boolean adapter.
     */
    public override fun toJson(writer: JsonWriter,
            value: AddShoppingBasketItemsResponse.Basket?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_valid")
        nullableBooleanAdapter.toJson(writer, value.isValid)
        writer.endObject()
    }
}
