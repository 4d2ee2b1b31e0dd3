/*
 * Maps a BlueRibbonBagsOffer between its Kotlin form and a JSON object keyed passenger_idx, price
 * and loyalty_option, each backed by a nullable adapter from the given Moshi instance. fromJson
 * collects the three values in any order and skips unknown keys. It builds the offer even when
 * every key is missing, so all three may come back null. toJson emits the keys in the order of
 * options.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AncillaryOffersResponse_BlueRibbonBagsOfferJsonAdapter(moshi: Moshi) : JsonAdapter<AncillaryOffersResponse.BlueRibbonBagsOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passenger_idx", "price", "loyalty_option")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null and returns
     * null; the JSON key is passenger_idx while the property is passengerIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "passengerIndex")

    private val nullablePriceNetworkAdapter: JsonAdapter<PriceNetwork?> = moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "loyaltyOption")

    override fun toString(): String {
        val sb = StringBuilder(65)
        sb.append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.BlueRibbonBagsOffer").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse.BlueRibbonBagsOffer {
        var passengerIndex: Int? = null
        var price: PriceNetwork? = null
        var loyaltyOption: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> passengerIndex = nullableIntAdapter.fromJson(reader)
                1 -> price = nullablePriceNetworkAdapter.fromJson(reader)
                2 -> loyaltyOption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AncillaryOffersResponse.BlueRibbonBagsOffer(passengerIndex, price, loyaltyOption)
    }

    override fun toJson(writer: JsonWriter, value_: AncillaryOffersResponse.BlueRibbonBagsOffer?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passenger_idx")
        // With a writer that does not serialize nulls, a null value here drops the preceding name,
        // so the key is absent from the output rather than written as null.
        nullableIntAdapter.toJson(writer, value_.passengerIndex)
        writer.name("price")
        nullablePriceNetworkAdapter.toJson(writer, value_.price)
        writer.name("loyalty_option")
        nullableStringAdapter.toJson(writer, value_.loyaltyOption)
        writer.endObject()
    }
}
