/*
 * Converts the User part of LoyaltyWalletQuery to and from a JSON object that carries a single
 * boolean, isPartner. fromJson reads names until the object ends, decodes isPartner with a
 * primitive boolean adapter from Moshi and skips every other name. The key must be present and
 * must not be null. toJson writes that one field back out.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyWalletQuery_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyWalletQuery.User>() {
        private val options: JsonReader.Options = JsonReader.Options.of("isPartner")

        /**
         * Primitive boolean adapter, fetched once per adapter instance and reused by both
         * directions.
         */
        private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isPartner")

        public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LoyaltyWalletQuery.User").append(')')
        }

        public override fun fromJson(reader: JsonReader): LoyaltyWalletQuery.User {
            // Null means isPartner has not been read yet.
            var isPartner: Boolean? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // For example, {"isPartner":null} fails here with unexpectedNull, while {}
                    // gets through the loop and fails below instead.
                    0 -> isPartner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPartner", "isPartner", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Reached only after endObject, so a missing isPartner is reported as missingProperty
            // once the whole object has been read.
            return LoyaltyWalletQuery.User(
                isPartner = isPartner ?: throw
                        Util.missingProperty("isPartner", "isPartner", reader)
            )
        }

        public override fun toJson(writer: JsonWriter, `value`: LoyaltyWalletQuery.User?) {
            // A null user is refused instead of being written as JSON null.
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("isPartner")
            booleanAdapter.toJson(writer, value.isPartner)
            writer.endObject()
        }
}
