/*
 * Serializes the one-way price calendar query's variables for Apollo. The search input goes first,
 * then the filter and options through a helper shared with the return-calendar adapter. Each input
 * goes through its input adapter, wrapped to write an object and to accept null. Reading is
 * refused, since these variables are only ever written.
 */
package com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesFilterInput
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesOptionsInput
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.ItinerariesFilterInput_InputAdapter
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.ItinerariesOptionsInput_InputAdapter
import com.draviria.android.feature.graphql.umbrella.network.type.adapter.SearchPricesCalendarInput_InputAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.ItineraryPricesCalendarWrapperQuery

/**
 * Writes the operation's three variables (search, filter, options; a missing one as null); it
 * never reads them.
 */
object ItineraryPricesCalendarWrapperQuery_VariablesAdapter : Adapter<ItineraryPricesCalendarWrapperQuery> {
    /**
     * fromJson always throws IllegalStateException through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItineraryPricesCalendarWrapperQuery =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItineraryPricesCalendarWrapperQuery) {
        // No beginObject is written here, so the enclosing object must already be open in the
        // caller's writer.
        writer.name("search")
        // With nullable(), a null search is written as JSON null under its key rather than leaving
        // the key out.
        SearchPricesCalendarInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.search)
        writer.writeFilterAndOptions(customScalarAdapters, value.filter, value.options)
    }
}

/**
 * The filter and options variables, which both calendar queries send.
 */
internal fun JsonWriter.writeFilterAndOptions(
    customScalarAdapters: CustomScalarAdapters,
    filter: ItinerariesFilterInput?,
    options: ItinerariesOptionsInput?,
) {
    // Filter is written before options, after search. Both keys are always present, and a null
    // value becomes JSON null.
    name("filter")
    ItinerariesFilterInput_InputAdapter.obj().nullable().toJson(this, customScalarAdapters, filter)
    name("options")
    ItinerariesOptionsInput_InputAdapter.obj().nullable().toJson(this, customScalarAdapters, options)
}
