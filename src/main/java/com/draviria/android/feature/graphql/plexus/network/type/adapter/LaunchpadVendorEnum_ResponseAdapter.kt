/*
 * Converts the LaunchpadVendorEnum enum to and from its JSON string form for Apollo responses.
 */
package com.draviria.android.feature.graphql.plexus.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.graphql.plexus.network.type.LaunchpadVendorEnum

object LaunchpadVendorEnum_ResponseAdapter : Adapter<LaunchpadVendorEnum> {
  /**
   * The `!!` makes a JSON null throw NullPointerException, so a nullable field needs a nullable
   * wrapper.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaunchpadVendorEnum {
    // A value the app does not know yet reads as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return LaunchpadVendorEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LaunchpadVendorEnum,
  ) {
    // Writes the enum's raw string value.
    writer.value(value.rawValue)
  }
}
