/*
 * Lets Apollo read BillingAddressErrorReason from a JSON string and write it back as one.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason

/**
 * Reads and writes BillingAddressErrorReason as its raw string; an unknown value reads as UNKNOWN__.
 */
object BillingAddressErrorReason_ResponseAdapter : Adapter<BillingAddressErrorReason> {
    /**
     * Reads one string token and maps it with safeValueOf. A JSON null throws NullPointerException
     * at `!!`, so a nullable field needs a nullable wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingAddressErrorReason =
        BillingAddressErrorReason.safeValueOf(reader.nextString()!!)

    /**
     * Writes rawValue as a single JSON string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingAddressErrorReason) {
        writer.value(value.rawValue)
    }
}
