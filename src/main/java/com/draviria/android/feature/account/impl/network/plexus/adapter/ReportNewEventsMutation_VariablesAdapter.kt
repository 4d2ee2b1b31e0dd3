/*
 * Builds the variables JSON of a ReportNewEventsMutation request. Apollo calls toJson when it
 * writes the request, and fromJson is never meant to run.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.account.impl.network.plexus.ReportNewEventsMutation

/**
 * Writes the mutation's variables ({"events": [raw values]}); it never reads them.
 */
object ReportNewEventsMutation_VariablesAdapter : Adapter<ReportNewEventsMutation> {
    /**
     * Variables only go into a request, so any attempt to decode them throws IllegalStateException
     * through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportNewEventsMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportNewEventsMutation) {
        writer.name("events")
        writer.beginArray()
        // Each event becomes its rawValue string, in list order; an empty list writes [].
        value.events.forEach { writer.value(it.rawValue) }
        writer.endArray()
    }
}
