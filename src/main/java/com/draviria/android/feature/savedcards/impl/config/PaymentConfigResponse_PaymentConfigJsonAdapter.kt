/*
 * Converts the top-level payment configuration between JSON and
 * PaymentConfigResponse.PaymentConfig; its single known key, card, holds the card method settings.
 * fromJson skips every other key and delegates the card value to the adapter Moshi resolves for
 * CardMethodConfig, so exceptions from that nested parse pass through unchanged. A null or absent
 * card is reported as a JsonDataException after the object ends, and toJson writes the card key
 * alone.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentConfigResponse_PaymentConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentConfigResponse.PaymentConfig>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("card")
    
    /**
     * Looked up once at construction; fromJson and toJson both route the card value through it.
     */
    private val cardMethodConfigAdapter: JsonAdapter<PaymentConfigResponse.CardMethodConfig> =
        moshi.adapter(PaymentConfigResponse.CardMethodConfig::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): PaymentConfigResponse.PaymentConfig {
        var card: PaymentConfigResponse.CardMethodConfig? = null
        var errors: Set<String?> = emptySet()
        var cardSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = cardMethodConfigAdapter.fromJson(reader)
                    if (value == null) {
                        cardSet = true
                        errors = errors + unexpectedNull("card", "card", reader).message
                    } else card = value
                }
            }
        }
        reader.endObject()
        // cardSet means a null card was already reported, so a missing-property message is added
        // only when the key never appeared: {} yields that one error, while {"card": null} yields
        // the unexpected-null one instead.
        if (!cardSet && card == null) {
            errors = errors + missingProperty("card", "card", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        return PaymentConfigResponse.PaymentConfig(card = card!!)
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfigResponse.PaymentConfig?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes only card, so keys skipped while reading are not reproduced.
        writer.beginObject()
        writer.name("card")
        cardMethodConfigAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PaymentConfigResponse.PaymentConfig").append(')')
        }
}
