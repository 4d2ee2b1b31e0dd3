/*
 * Converts the CabinClassType enum to and from its JSON string form; CabinClassInput's adapter
 * also uses it when writing.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.umbrella.network.type.CabinClassType

object CabinClassType_ResponseAdapter : Adapter<CabinClassType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CabinClassType {
    // `!!` throws NullPointerException on a JSON null, which is why CabinClassInput wraps this
    // adapter in nullable().
    val rawValue = reader.nextString()!!
    return CabinClassType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CabinClassType,
  ) {
    // Writes the raw string value.
    writer.value(value.rawValue)
  }
}
