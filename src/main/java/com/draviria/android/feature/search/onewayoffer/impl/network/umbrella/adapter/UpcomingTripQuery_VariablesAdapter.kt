/*
 * Serializes the variables of UpcomingTripQuery for an Apollo request. It only writes; reading
 * them throws.
 */
package com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.UpcomingTripQuery

/**
 * Writes the operation's one variable ({"locale": ...}, the Locale! scalar as generic JSON); it never reads them.
 */
object UpcomingTripQuery_VariablesAdapter : Adapter<UpcomingTripQuery> {
    /**
     * Variables only travel out in the request, so reading them is never valid, and error throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpcomingTripQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpcomingTripQuery) {
        // Writes only the name and its value; this adapter neither begins nor ends a JSON object.
        writer.name("locale")
        // AnyAdapter writes the locale by its runtime type, as generic JSON, without looking up a
        // custom scalar adapter.
        AnyAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
