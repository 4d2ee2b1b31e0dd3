/*
 * Converts the FareLockStatus enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.FareLockStatus

object FareLockStatus_ResponseAdapter : Adapter<FareLockStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockStatus {
    // `!!` throws NullPointerException on a JSON null, so a nullable field must be wrapped in a
    // nullable adapter.
    val rawValue = reader.nextString()!!
    // safeValueOf maps the string to an enum value.
    return FareLockStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FareLockStatus,
  ) {
    writer.value(value.rawValue)
  }
}
