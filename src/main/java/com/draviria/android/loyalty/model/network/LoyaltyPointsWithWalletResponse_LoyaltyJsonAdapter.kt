/*
 * Reads and writes LoyaltyPointsWithWalletResponse.Loyalty as a JSON object keyed by its Kotlin
 * property names, not by the @Alias names on the model. One shared CheckPoints adapter handles the
 * three fare-type fields, which may be absent or null. parameters and wallet have their own
 * adapters and are required. toJson names all five keys in declaration order.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyPointsWithWalletResponse_LoyaltyJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyPointsWithWalletResponse.Loyalty>() {

    /**
     * Indices 0 to 4 in fromJson follow this order, so inserting a key here shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "saverFareType",
        "standardFareType",
        "flexiFareType",
        "parameters",
        "wallet"
    )

    /**
     * This one adapter serves all three fare-type keys, even though it is requested under the name
     * "saverFareType".
     */
    private val nullableCheckPointsAdapter: JsonAdapter<CheckPoints?> = moshi.adapter(CheckPoints::class.java, emptySet(), "saverFareType")
    private val loyaltyParamsAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.LoyaltyParams> = moshi.adapter(
        LoyaltyWalletQuery.Loyalty.LoyaltyParams::class.java,
        emptySet(),
        "parameters"
    )
    private val walletAdapter: JsonAdapter<LoyaltyWalletQuery.Loyalty.Wallet> = moshi.adapter(
        LoyaltyWalletQuery.Loyalty.Wallet::class.java,
        emptySet(),
        "wallet"
    )

    /**
     * Capacity 61 is the exact length of the result: 21 for the prefix, 39 for the nested class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("LoyaltyPointsWithWalletResponse.Loyalty").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyPointsWithWalletResponse.Loyalty {
        var saverFareType: CheckPoints? = null
        var standardFareType: CheckPoints? = null
        var flexiFareType: CheckPoints? = null
        var parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams? = null
        var wallet: LoyaltyWalletQuery.Loyalty.Wallet? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Fare-type values are taken as read, so a JSON null and a missing key both leave
                // the field null without error.
                0 -> saverFareType = nullableCheckPointsAdapter.fromJson(reader)
                1 -> standardFareType = nullableCheckPointsAdapter.fromJson(reader)
                2 -> flexiFareType = nullableCheckPointsAdapter.fromJson(reader)
                // An explicit null here throws at once, while a key that never appears is reported
                // after the loop instead.
                3 -> parameters = loyaltyParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
                4 -> wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object holding only parameters and wallet yields a Loyalty whose three fare
        // types are all null.
        return LoyaltyPointsWithWalletResponse.Loyalty(
            saverFareType = saverFareType,
            standardFareType = standardFareType,
            flexiFareType = flexiFareType,
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyPointsWithWalletResponse.Loyalty?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("saverFareType")
        nullableCheckPointsAdapter.toJson(writer, value.saverFareType)

        writer.name("standardFareType")
        nullableCheckPointsAdapter.toJson(writer, value.standardFareType)

        writer.name("flexiFareType")
        nullableCheckPointsAdapter.toJson(writer, value.flexiFareType)

        writer.name("parameters")
        loyaltyParamsAdapter.toJson(writer, value.parameters)

        writer.name("wallet")
        walletAdapter.toJson(writer, value.wallet)

        writer.endObject()
    }
}
