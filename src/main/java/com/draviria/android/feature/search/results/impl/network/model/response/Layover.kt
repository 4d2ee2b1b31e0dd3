/*
 * Describes a layover read from JSON, in which every field is nullable, together with the
 * TransferType values it may carry.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Layover(
  val duration: Int?,
  val isStationChange: Boolean?,
  val isBaggageRecheck: Boolean?,
  val isWalkingDistance: Boolean?,
  val transferDuration: Int?,
  val transferType: TransferType?
) {
  /**
   * Marks PUBLIC as this enum's FallbackEnum value.
   */
  @FallbackEnum(name = "PUBLIC")
  @JsonClass(generateAdapter = false)
  enum class TransferType {
    PUBLIC,
    PUBLIC_DIRECT
  }
}
