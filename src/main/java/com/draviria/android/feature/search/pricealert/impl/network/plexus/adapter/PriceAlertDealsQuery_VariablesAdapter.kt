/*
 * Serializes the price-alert deals query's variables as one JSON string field named id, for the
 * Apollo runtime to send with the operation.
 */
package com.draviria.android.feature.search.pricealert.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery

/**
 * Writes the operation's one variable ({"id": ...}); it never reads them.
 */
object PriceAlertDealsQuery_VariablesAdapter : Adapter<PriceAlertDealsQuery> {
    /**
     * Reading variables back is unsupported, so any call throws IllegalStateException through
     * error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceAlertDealsQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceAlertDealsQuery) {
        // The field name is written before its value, as the JSON writer expects.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
