/*
 * Converts a basket JSON object with the keys "id" and "status" into a Basket, and a Basket back
 * into JSON, reading both keys through one shared String adapter. fromJson reads the whole object
 * once and collects every null value and every absent key as a message. Only after endObject does
 * it throw, joining all the messages, so one failure reports every fault at once. toJson writes
 * the two keys in a fixed order.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.GetShoppingBasketResponse.Basket
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class GetShoppingBasketResponse_BasketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Basket>() {
    /**
     * The option indexes match the when branches below: 0 is "id" and 1 is "status". If you
     * reorder this list, reorder the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "basketId")

    override fun fromJson(reader: JsonReader): Basket {
        var basketId: String? = null
        var status: String? = null
        // Holds the messages for the whole object. Because it is a Set, identical messages appear
        // only once. It starts empty, so a valid object never throws.
        var _set__issues: Set<String?> = emptySet()
        reader.beginObject()
        // Set when a value was present but null, so it isn't also reported as missing.
        var basketId_null = false
        var status_null = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                 // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value: String? = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // Parsing goes on after a null, so later fields are still checked. For
                        // example, {"id":null} gives both this message and a missing-status
                        // message.
                        _set__issues = _set__issues + Util.unexpectedNull("basketId", "id", reader).message
                        basketId_null = true
                    } else {
                        basketId = _value
                    }
                }
                1 -> {
                    val _value: String? = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        _set__issues = _set__issues + Util.unexpectedNull("status", "status", reader).message
                        status_null = true
                    } else {
                        status = _value
                    }
                }
            }
        }
        reader.endObject()
        // A key counts as absent only after the whole object has been read, because it may come
        // late or in any order.
        if (basketId == null && !basketId_null) {
            _set__issues = _set__issues + Util.missingProperty("basketId", "id", reader).message
        }
        if (status == null && !status_null) {
            _set__issues = _set__issues + Util.missingProperty("status", "status", reader).message
        }
        // All collected messages go out together, one per line, in a single JsonDataException.
        if (_set__issues.size > 0) { throw JsonDataException(_set__issues.joinToString("\n")) }
        // These !! cannot fail, because a null or absent field always added a message and threw
        // above.
        return Basket(
            basketId  = basketId!!,
            status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Basket?) {
        if (value == null) {
            // The parameter type allows null, but this method rejects it instead of writing a JSON
            // null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.basketId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetShoppingBasketResponse.Basket)"
    }
}
