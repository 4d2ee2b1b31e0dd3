/*
 * Converts a FareTypeOffer to and from JSON, where four of its five fields are required and only
 * loyalty_option may be null or absent. fromJson holds each value in a nullable local and rejects
 * an explicit JSON null for a required key as soon as it is read. After the object closes, it
 * throws a missing-property error for any required key that never appeared, then builds the offer.
 * toJson writes all five keys in the same order as options, using the non-null String,
 * PriceNetwork, FareTypeRules and Int adapters and the nullable String adapter.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AncillaryOffersResponse_FareTypeOfferJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersResponse.FareTypeOffer>() {

    /**
     * Positions 0 to 4 drive the when branches in fromJson, so reordering this list without moving
     * the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ticket", "price", "rules", "ruleset_id", "loyalty_option")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fareType")

    private val priceNetworkAdapter: JsonAdapter<PriceNetwork> =
        moshi.adapter(PriceNetwork::class.java, emptySet(), "price")

    private val fareTypeRulesAdapter: JsonAdapter<AncillaryOffersResponse.FareTypeRules> =
        moshi.adapter(AncillaryOffersResponse.FareTypeRules::class.java, emptySet(), "rules")

    /**
     * javaPrimitiveType requests the adapter for int rather than Integer, matching the non-null
     * ruleSetId; the !! holds because Int always has a primitive type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ruleSetId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loyaltyOption")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "AncillaryOffersResponse.FareTypeOffer" + ")"

    override fun fromJson(reader: JsonReader): AncillaryOffersResponse.FareTypeOffer {
        // The JSON key ticket fills the property fareType, so error messages name both, the
        // property first and the JSON key second.
        var fareType: String? = null
        var price: PriceNetwork? = null
        var rules: AncillaryOffersResponse.FareTypeRules? = null
        var ruleSetId: Int? = null
        var loyaltyOption: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fareType = stringAdapter.fromJson(reader)
                    if (fareType == null) {
                        throw Util.unexpectedNull("fareType", "ticket", reader)
                    }
                }
                1 -> {
                    price = priceNetworkAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                2 -> {
                    rules = fareTypeRulesAdapter.fromJson(reader)
                    if (rules == null) {
                        throw Util.unexpectedNull("rules", "rules", reader)
                    }
                }
                3 -> {
                    // For example, "ruleset_id": null stops parsing here even if the key appears
                    // again later in the object.
                    val ruleSetIdTemp = intAdapter.fromJson(reader)
                    if (ruleSetIdTemp == null) {
                        throw Util.unexpectedNull("ruleSetId", "ruleset_id", reader)
                    } else {
                        ruleSetId = ruleSetIdTemp
                    }
                }
                4 -> loyaltyOption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with ticket, price and rules but no ruleset_id passes the loop and
        // then fails on the fourth argument, reporting ruleSetId and ruleset_id.
        return AncillaryOffersResponse.FareTypeOffer(
            fareType ?: throw Util.missingProperty("fareType", "ticket", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            rules ?: throw Util.missingProperty("rules", "rules", reader),
            ruleSetId ?: throw Util.missingProperty("ruleSetId", "ruleset_id", reader),
            loyaltyOption
        )
    }

    override fun toJson(writer: JsonWriter, value_: AncillaryOffersResponse.FareTypeOffer?) {
        if (value_ == null) {
            val message = "value was null! Wrap in .nullSafe() to write nullable values."
            throw NullPointerException(message)
        }
        writer.beginObject()
        writer.name("ticket")
        stringAdapter.toJson(writer, value_.fareType)
        writer.name("price")
        priceNetworkAdapter.toJson(writer, value_.price)
        writer.name("rules")
        fareTypeRulesAdapter.toJson(writer, value_.rules)
        writer.name("ruleset_id")
        intAdapter.toJson(writer, value_.ruleSetId)
        writer.name("loyalty_option")
        nullableStringAdapter.toJson(writer, value_.loyaltyOption)
        writer.endObject()
    }
}
