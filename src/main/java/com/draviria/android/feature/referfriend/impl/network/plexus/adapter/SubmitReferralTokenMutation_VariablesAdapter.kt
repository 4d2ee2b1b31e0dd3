/*
 * Serializes the referral token mutation's variables for the request. toJson writes a single name
 * and value pair, delegating the string to StringAdapter, and opens or closes no object itself.
 * The caller has to wrap it in the enclosing JSON object. Nothing is ever parsed back into the
 * mutation.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.referfriend.impl.network.plexus.SubmitReferralTokenMutation

/**
 * Writes the operation's one variable ({"linkingToken": ...}); it never reads them.
 */
object SubmitReferralTokenMutation_VariablesAdapter : Adapter<SubmitReferralTokenMutation> {
    /**
     * Decoding is not supported: any call throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitReferralTokenMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitReferralTokenMutation) {
        // The key must match the variable name declared in the mutation's document, or the server
        // sees the variable as missing.
        writer.name("linkingToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.linkingToken)
    }
}
