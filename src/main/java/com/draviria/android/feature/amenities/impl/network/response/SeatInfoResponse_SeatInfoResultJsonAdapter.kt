/*
 * Delegates both directions to a Moshi polymorphic adapter that picks the SeatInfoResult subtype
 * from the __typename field. The class name follows Moshi's Outer_InnerJsonAdapter lookup for
 * nested types.
 */
package com.draviria.android.feature.amenities.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class SeatInfoResponse_SeatInfoResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeatInfoResponse.SeatInfoResult>() {
  /**
   * Label AppError maps to AppError and SeatInfo to SeatInfo, e.g.
   * {"__typename":"SeatInfo","hasWifi":true} gives SeatInfo(hasWifi=true) with the other fields
   * null, while an unlisted label yields null.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<SeatInfoResponse.SeatInfoResult> =
      PolymorphicJsonAdapterFactory.of(SeatInfoResponse.SeatInfoResult::class.java,
      "__typename").withSubtype(SeatInfoResponse.SeatInfoResult.AppError::class.java, "AppError").withSubtype(SeatInfoResponse.SeatInfoResult.SeatInfo::class.java, "SeatInfo").withDefaultValue(null).create(SeatInfoResponse.SeatInfoResult::class.java, emptySet(),
      moshi) as JsonAdapter<SeatInfoResponse.SeatInfoResult>

  public override fun fromJson(reader: JsonReader): SeatInfoResponse.SeatInfoResult? {
    return runtimeAdapter.fromJson(reader)
  }

  public override fun toJson(writer: JsonWriter, value: SeatInfoResponse.SeatInfoResult?) {
    return runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String = "GeneratedSealedJsonAdapter(SeatInfoResponse.SeatInfoResult)"
}
