/*
 * Lets Apollo read UnauthorizedReason from a JSON string and write it back as one.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason

/**
 * Reads and writes UnauthorizedReason as its raw string; an unknown value reads as UNKNOWN__.
 */
object UnauthorizedReason_ResponseAdapter : Adapter<UnauthorizedReason> {
    /**
     * Maps one string token with safeValueOf. A JSON null throws NullPointerException at `!!`, so
     * a nullable field needs a nullable wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnauthorizedReason =
        UnauthorizedReason.safeValueOf(reader.nextString()!!)

    /**
     * Writes rawValue as one JSON string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnauthorizedReason) {
        writer.value(value.rawValue)
    }
}
