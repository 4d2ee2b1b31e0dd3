/*
 * Converts an AirHelpPlusOffer to and from a JSON object with the keys price and loyalty_option,
 * handing each value to an adapter taken from the Moshi instance passed in. Both fields are
 * optional: fromJson starts them at null, fills whichever keys appear, ignores unknown keys and
 * passes both to the constructor, while toJson writes both names in a fixed order.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AncillaryOffersResponse_AirHelpPlusOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.AirHelpPlusOffer>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is price, 1 is loyalty_option.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "loyalty_option")

    private val nullablePriceNetworkAdapter: JsonAdapter<PriceNetwork?> =
        moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyOption")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AncillaryOffersResponse.AirHelpPlusOffer" + ")"

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse.AirHelpPlusOffer {
        reader.beginObject()
        var price: PriceNetwork? = null
        var loyaltyOption: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that key is skipped with its value
            // so extra fields do not fail parsing, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> price = nullablePriceNetworkAdapter.fromJson(reader)
                1 -> loyaltyOption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AncillaryOffersResponse.AirHelpPlusOffer(price, loyaltyOption)
    }

    override fun toJson(writer: JsonWriter, value_: AncillaryOffersResponse.AirHelpPlusOffer?) {
        if (value_ == null) {
            val message = "value was null! Wrap in .nullSafe() to write nullable values."
            throw NullPointerException(message)
        }
        writer.beginObject()
        writer.name("price")
        nullablePriceNetworkAdapter.toJson(writer, value_.price)
        writer.name("loyalty_option")
        nullableStringAdapter.toJson(writer, value_.loyaltyOption)
        writer.endObject()
    }
}
