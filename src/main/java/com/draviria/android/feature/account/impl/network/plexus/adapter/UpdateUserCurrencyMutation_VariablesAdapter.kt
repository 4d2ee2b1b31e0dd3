/*
 * Turns an UpdateUserCurrencyMutation into the variables object of its GraphQL request; only
 * toJson does any work.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.account.impl.network.plexus.UpdateUserCurrencyMutation

/**
 * Writes the mutation's variables ({"currency": code}); it never reads them.
 */
object UpdateUserCurrencyMutation_VariablesAdapter : Adapter<UpdateUserCurrencyMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserCurrencyMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserCurrencyMutation) {
        writer.name("currency")
        // StringAdapter is the non-null string adapter, so currency is always written as a JSON
        // string and never as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
}
