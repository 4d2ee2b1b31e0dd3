/*
 * Converts the PUT response JSON, which holds one "basket_id" string, into a
 * PutShoppingBasketResponse, and converts it back. fromJson skips unknown keys and records a null
 * or absent "basket_id" as a message. After the object closes, it throws all messages at once.
 * toJson writes back the same single key.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class PutShoppingBasketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PutShoppingBasketResponse>() {
    /**
     * This is the only key that is matched. It maps to branch 0, and every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basket_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "basketId")

    override fun fromJson(reader: JsonReader): PutShoppingBasketResponse {
        var basketId: String? = null
        var _set__issues: Set<String?> = emptySet()
        reader.beginObject()
        // Set when the value was present but null, so it isn't also reported as missing.
        var basketId_null = false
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
                        // Both names go into the message: the Kotlin property "basketId" and the
                        // JSON key "basket_id". This lets the error point to the field in either
                        // form.
                        _set__issues = _set__issues + Util.unexpectedNull("basketId", "basket_id", reader).message
                        basketId_null = true
                    } else {
                        basketId = _value
                    }
                }
            }
        }
        reader.endObject()
        // Runs after endObject. By then an absent key is certain, because the loop has seen every
        // name.
        if (basketId == null && !basketId_null) {
            _set__issues = _set__issues + Util.missingProperty("basketId", "basket_id", reader).message
        }
        // At most two distinct messages can appear here, and they are joined by newlines.
        if (_set__issues.size > 0) { throw JsonDataException(_set__issues.joinToString("\n")) }
        // basketId is non-null here, because a null or missing value always threw on the line
        // above.
        return PutShoppingBasketResponse(
            basketId = basketId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PutShoppingBasketResponse?) {
        // Refuses null instead of emitting a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket_id")
        stringAdapter.toJson(writer, value.basketId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PutShoppingBasketResponse)"
    }
}
