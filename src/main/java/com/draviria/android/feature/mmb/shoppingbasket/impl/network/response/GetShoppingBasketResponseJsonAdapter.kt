/*
 * Reads and writes `GetShoppingBasketResponse` as JSON, requiring the "common" key. `fromJson`
 * scans the object, hands "common" to the Common adapter from the Moshi instance and skips other
 * keys. Problems are collected in `errors` and thrown together as one `JsonDataException` only
 * after `endObject`, so the whole object has been consumed first. `toJson` writes the single
 * "common" key back.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class GetShoppingBasketResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetShoppingBasketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("common")

    private val commonAdapter: JsonAdapter<GetShoppingBasketResponse.Common> =
            moshi.adapter(GetShoppingBasketResponse.Common::class.java, emptySet(), "common")

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("GetShoppingBasketResponse").append(')')
    }

    public override
            fun fromJson(reader: JsonReader): GetShoppingBasketResponse {
        var errors: Set<String?> = emptySet()
        var common: GetShoppingBasketResponse.Common? = null
        // Set when "common" was present but null, so it is not also reported as missing
        var commonWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 ->
                    {
                    val commonValue = commonAdapter.fromJson(reader)
                    // `commonAdapter` is typed non-null, but it can still return null when the
                    // JSON value is null. That case is recorded as an unexpected-null error
                    // instead of being stored.
                    if (commonValue == null) {
                        errors = errors + Util.unexpectedNull("common", "common", reader).message
                        commonWasNull = true
                    } else {
                        common = commonValue
                    }
                }            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // {} leaves `common` null with `commonWasNull` false, which adds one missing-property
        // error. {"common":null} adds only the unexpected-null error. {"common":{...}} adds none.
        if (common == null && !commonWasNull) {
            errors = errors + Util.missingProperty("common", "common", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return GetShoppingBasketResponse(
            common = common!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetShoppingBasketResponse?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.endObject()
    }
}
