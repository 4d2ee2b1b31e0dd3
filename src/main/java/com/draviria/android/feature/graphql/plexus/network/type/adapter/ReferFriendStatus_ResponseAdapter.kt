/*
 * Converts the ReferFriendStatus enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.ReferFriendStatus

object ReferFriendStatus_ResponseAdapter : Adapter<ReferFriendStatus> {
  /**
   * A JSON null makes `!!` throw NullPointerException, so a nullable field must be wrapped in a
   * nullable adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferFriendStatus {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return ReferFriendStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReferFriendStatus,
  ) {
    // Writes the enum's raw string value.
    writer.value(value.rawValue)
  }
}
