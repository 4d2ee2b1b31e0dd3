/*
 * Serializes the return price calendar query's variables. It writes the return search input, then
 * filter and options through the helper in the one-way adapter's file, so both queries send the
 * same keys in the same order. Reading throws, just as in the one-way adapter.
 */
package com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.SearchReturnPricesCalendarInput_InputAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ReturnItineraryPricesCalendarWrapperQuery

/**
 * Writes the operation's three variables (search, filter, options; a missing one as null); it
 * never reads them.
 */
object ReturnItineraryPricesCalendarWrapperQuery_VariablesAdapter : Adapter<ReturnItineraryPricesCalendarWrapperQuery> {
    /**
     * fromJson fails with IllegalStateException whenever it is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnItineraryPricesCalendarWrapperQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnItineraryPricesCalendarWrapperQuery) {
        writer.name("search")
        // A null search is written as JSON null under the search key.
        SearchReturnPricesCalendarInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.search)
        writer.writeFilterAndOptions(customScalarAdapters, value.filter, value.options)
    }
}
