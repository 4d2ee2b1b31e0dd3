/*
 * Converts GuaranteeBanner to and from JSON with Moshi, passing each field to a nullable adapter
 * taken from the Moshi instance. Reading matches each key against a fixed options table and keeps
 * the last value seen for that key. Writing names both keys in a fixed order and lets the field
 * adapters write the values.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails

import com.draviria.android.feature.currency.api.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class GuaranteeBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuaranteeBanner>() {
    /**
     * Option indexes 0 and 1 match the when branches in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "upsell_price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "state")

    private val nullablePriceNetworkAdapter: JsonAdapter<PriceNetwork?> =
        moshi.adapter(PriceNetwork::class.java, emptySet(), "upsellPrice")

    override fun fromJson(reader: JsonReader): GuaranteeBanner {
        var state: String? = null
        var upsellPrice: PriceNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key or a JSON null leaves the field null; neither field raises an
                // error.
                0 -> state = nullableStringAdapter.fromJson(reader)
                1 -> upsellPrice = nullablePriceNetworkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 from selectName leaves the name unread, so skipName must run before
                    // skipValue to discard the name and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuaranteeBanner(
            state = state,
            upsellPrice = upsellPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: GuaranteeBanner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("upsell_price")
        nullablePriceNetworkAdapter.toJson(writer, value.upsellPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuaranteeBanner)"
}
