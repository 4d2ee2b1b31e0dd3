/*
 * Reads and writes `AddShoppingBasketItemsResponse` as JSON through Moshi. `fromJson` walks the
 * top-level object, hands the value under "common" to the Common adapter obtained from the Moshi
 * instance, and skips every other key. `toJson` writes that same single key back. Because `common`
 * is nullable, a missing key gives a response whose `common` is null rather than an error.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class AddShoppingBasketItemsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddShoppingBasketItemsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("common")

    private val nullableCommonAdapter: JsonAdapter<AddShoppingBasketItemsResponse.Common?> =
            moshi.adapter(AddShoppingBasketItemsResponse.Common::class.java, emptySet(), "common")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AddShoppingBasketItemsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddShoppingBasketItemsResponse {
        var errors: Set<String> = emptySet()
        var common: AddShoppingBasketItemsResponse.Common? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, which is 0 for "common", or -1
            // for any other key. If "common" appears twice, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
            0 ->
                    common = nullableCommonAdapter.fromJson(reader)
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
        return AddShoppingBasketItemsResponse(
            common = common,
        )
    }

    public override fun toJson(writer: JsonWriter, value: AddShoppingBasketItemsResponse?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("common")
        nullableCommonAdapter.toJson(writer, value.common)
        writer.endObject()
    }
}
