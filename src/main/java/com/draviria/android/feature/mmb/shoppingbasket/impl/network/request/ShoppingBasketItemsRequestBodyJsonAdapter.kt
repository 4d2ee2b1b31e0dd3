/*
 * Converts ShoppingBasketItemsRequestBody to and from a JSON object with the keys currency, items
 * and session_id. One string adapter serves both currency and session_id, and items goes through
 * whatever BasketItems adapter Moshi supplies. fromJson records each null or missing field as a
 * message and throws one JsonDataException listing them all after the object closes. The
 * constructor is therefore reached only when all three fields hold values.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ShoppingBasketItemsRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingBasketItemsRequestBody>() {
    /**
     * The order here gives the indices 0, 1 and 2 that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency", "items", "session_id"
    )
    /**
     * Also reused for session_id. The "currency" name only labels Moshi's errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(), "currency"
    )
    private val basketItemsAdapter: JsonAdapter<BasketItems> = moshi.adapter(
        BasketItems::class.java,
        setOf(), "items"
    )

    override fun fromJson(reader: JsonReader): ShoppingBasketItemsRequestBody {
        // Problems are collected and reported together once the object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var currency: String? = null
        var items: BasketItems? = null
        var sessionId: String? = null
        // These flags separate a key sent as JSON null, already reported as an unexpected null,
        // from a key never sent. Each field therefore yields at most one message.
        var currencySetToNull = false
        var itemsSetToNull = false
        var sessionIdSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null is recorded as an error and not stored, and the loop
                        // goes on reading the remaining keys.
                        errors = errors + Util.unexpectedNull("currency", "currency", reader).message
                        currencySetToNull = true
                    } else {
                        currency = value
                    }
                }
                1 -> {
                    val value = basketItemsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("items", "items", reader).message
                        itemsSetToNull = true
                    } else {
                        items = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // session_id is handled the same way as the other two fields, so a JSON
                        // null here is an error.
                        errors = errors + Util.unexpectedNull("sessionId", "session_id", reader).message
                        sessionIdSetToNull = true
                    } else {
                        sessionId = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: for {"currency":"EUR"}, items and sessionId are still null and neither flag is
        // set, so two missing-property messages are added below.
        if (!currencySetToNull && currency == null) {
            errors = errors + Util.missingProperty("currency", "currency", reader).message
        }
        if (!itemsSetToNull && items == null) {
            errors = errors + Util.missingProperty("items", "items", reader).message
        }
        if (!sessionIdSetToNull && sessionId == null) {
            errors = errors + Util.missingProperty("sessionId", "session_id", reader).message
        }
        if (errors.isNotEmpty()) {
            // The messages are joined one per line. Because errors is a set, identical messages
            // appear only once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions cannot fail here, since any field still null already produced a
        // message and the method threw above.
        return ShoppingBasketItemsRequestBody(
            currency = currency!!,
            items = items!!,
            sessionId = sessionId!!
        )
    }

    /**
     * Writes the three keys in option order, with sessionId going through the same string adapter
     * as currency.
     */
    override fun toJson(writer: JsonWriter, value: ShoppingBasketItemsRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("items")
        basketItemsAdapter.toJson(writer, value.items)
        writer.name("session_id")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppingBasketItemsRequestBody)"
    }
}
