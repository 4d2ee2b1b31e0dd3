package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Booking status.
 */
enum class BookingStatus(
  /**
   * Real string value as returned by server.
   */
  val rawValue: String,
) {
  /**
   * Raw strings must match exactly; any value not listed here, including a differently cased one,
   * becomes UNKNOWN__.
   */
  CANCELLED("CANCELLED"),
  CLOSED("CLOSED"),
  CONFIRMED("CONFIRMED"),
  FAILED("FAILED"),
  PENDING("PENDING"),
  REFUNDED("REFUNDED"),
  TRAVELED("TRAVELED"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Holds only the known values; UNKNOWN__ stays off the list because it is not part of this
     * type.
     */
    private val type: EnumType = EnumType(
      name = "BookingStatus",
      values = listOf(
        "CANCELLED",
        "CLOSED",
        "CONFIRMED",
        "FAILED",
        "PENDING",
        "REFUNDED",
        "TRAVELED"
      )
    )

    /**
     * Returns the constant with the given raw value, or [UNKNOWN__] if none matches.
     */
    fun safeValueOf(rawValue: String): BookingStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
