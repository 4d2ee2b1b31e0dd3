/*
 * Writes the three variables of FareLockQuery for its GraphQL request: the statuses to exclude,
 * then after and first. Decoding variables is not supported and throws IllegalStateException.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.graphql.plexus.network.type.adapter.FareLockStatus_ResponseAdapter

object FareLockQuery_VariablesAdapter : Adapter<FareLockQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery) {
        writer.name("exludeStatuses")
        // The statuses are written as a JSON array through the status enum's adapter; the list
        // itself is non-null, so an empty list writes [].
        FareLockStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.exludeStatuses)
        writer.name("after")
        // after and first are nullable and are always written, as JSON null when absent, so both
        // keys appear in every request.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    }
}
