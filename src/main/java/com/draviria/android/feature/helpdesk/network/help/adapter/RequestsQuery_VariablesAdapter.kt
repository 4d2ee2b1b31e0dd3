/*
 * Serializes the variables of the helpdesk requests query: the account id as a nullable string and
 * the booking id as a nullable int.
 */
package com.draviria.android.feature.helpdesk.network.help.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.helpdesk.network.help.RequestsQuery

/**
 * Writes the query's variables ({"accountId": ..., "bookingId": ...}, nulls included); it never
 * reads them.
 */
object RequestsQuery_VariablesAdapter : Adapter<RequestsQuery> {
    /**
     * Calling this throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestsQuery) {
        // Both keys are written on every call, with no Optional check. Unlike the Optional-checked
        // input adapters, this adapter has no way to leave a key out.
        writer.name("accountId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
        writer.name("bookingId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookingId)
    }
}
