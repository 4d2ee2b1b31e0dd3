/*
 * Converts the outer object, which holds one "basket" key, into a Common. The nested object is
 * handed to the Basket adapter that Moshi provides. It follows the same scheme: collect null and
 * missing messages while reading, then throw them together after endObject. toJson writes the
 * single key and hands the Basket to that same adapter.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.GetShoppingBasketResponse.Basket
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.GetShoppingBasketResponse.Common
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class GetShoppingBasketResponse_CommonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Common>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basket")

    /**
     * Exceptions thrown inside the Basket adapter are not caught here. They leave fromJson at once
     * instead of joining this method's issue set.
     */
    private val basketAdapter: JsonAdapter<Basket> = moshi.adapter(Basket::class.java,
        emptySet(), "basket")

    override fun fromJson(reader: JsonReader): Common {
        var basket: Basket? = null
        var _set__issues: Set<String?> = emptySet()
        reader.beginObject()
        // Set when the value was present but null, so it isn't also reported as missing.
        var basket_null = false
        while (reader.hasNext()) {
            // The only known name has index 0. Every other name takes the -1 branch, and its value
            // is skipped whatever its shape.
            when (reader.selectName(options)) {
                -1 -> {
                 // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value: Basket? = basketAdapter.fromJson(reader)
                    if (_value == null) {
                        // A JSON null for "basket" is recorded and reading goes on. basket_null
                        // then stops the missing-property message from being added as well.
                        _set__issues = _set__issues + Util.unexpectedNull("basket", "basket", reader).message
                        basket_null = true
                    } else {
                        basket = _value
                    }
                }
            }
        }
        reader.endObject()
        // An absent "basket" key is detected only after the loop, when the whole object has been
        // read.
        if (basket == null && !basket_null) {
            _set__issues = _set__issues + Util.missingProperty("basket", "basket", reader).message
        }
        if (_set__issues.size > 0) { throw JsonDataException(_set__issues.joinToString("\n")) }
        // This !! is safe, because any path that left basket null added a message and threw above.
        return Common(
            basket  = basket!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Common?) {
        if (value == null) {
            // A null Common is refused, so the nested Basket adapter is never reached with null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value.basket)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetShoppingBasketResponse.Common)"
    }
}
