/*
 * Lets Apollo read LocationType from a JSON string and write it back as one.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.LocationType

/**
 * Reads and writes LocationType as its raw string; an unknown value reads as UNKNOWN__.
 */
object LocationType_ResponseAdapter : Adapter<LocationType> {
    /**
     * Maps one string token with safeValueOf. A JSON null throws NullPointerException at `!!`.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationType =
        LocationType.safeValueOf(reader.nextString()!!)

    /**
     * Writes rawValue as one JSON string; HomeLocationInput's adapter uses this for its type
     * field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationType) {
        writer.value(value.rawValue)
    }
}
