/*
 * Reads and writes LoyaltyPointsWithWalletResponse as a JSON object with the keys "loyalty" and
 * "user". Each value is handed to a nested adapter taken from the Moshi instance at construction.
 * fromJson collects both values in any key order and builds the response only after the object
 * closes, so both must be present and non-null.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyPointsWithWalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyPointsWithWalletResponse>() {

    /**
     * Order matters here: selectName returns the index of the matched key, so in fromJson 0 means
     * "loyalty" and 1 means "user".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loyalty", "user")

    private val loyaltyAdapter: JsonAdapter<LoyaltyPointsWithWalletResponse.Loyalty> =
        moshi.adapter(
            LoyaltyPointsWithWalletResponse.Loyalty::class.java,
            emptySet(),
            "loyalty"
        )
    private val userAdapter: JsonAdapter<LoyaltyWalletQuery.User> =
        moshi.adapter(LoyaltyWalletQuery.User::class.java, emptySet(), "user")

    /**
     * Capacity 53 is the exact length of the result: 21 for the prefix, 31 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LoyaltyPointsWithWalletResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyPointsWithWalletResponse {
        var loyalty: LoyaltyPointsWithWalletResponse.Loyalty? = null
        var user: LoyaltyWalletQuery.User? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws unexpectedNull at once, while an absent key is caught
            // only after the loop by missingProperty. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    loyalty = loyaltyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loyalty",
                        "loyalty",
                        reader
                    )
                }
                1 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key is not consumed by selectName, so the name and its whole
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LoyaltyPointsWithWalletResponse(
            loyalty = loyalty ?: throw Util.missingProperty("loyalty", "loyalty", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyPointsWithWalletResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("loyalty")
        loyaltyAdapter.toJson(writer, value.loyalty)
        writer.name("user")
        userAdapter.toJson(writer, value.user)

        writer.endObject()
    }
}
