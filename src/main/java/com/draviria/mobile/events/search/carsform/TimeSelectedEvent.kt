/*
 * Defines a serializable event for a time picked on the cars form, carrying session, marketing
 * tiers, time, date and rental action, with fixed routing labels kept out of the payload.
 */
package com.draviria.mobile.events.search.carsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.serialization.LocalDateSerializer
import com.draviria.mobile.events.common.serialization.LocalTimeSerializer
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * java.time values need the custom serializers named on their fields.
 */
@Serializable
data class TimeSelectedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    @Serializable(with = LocalTimeSerializer::class)
    val selectedTime: LocalTime,
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val selectedFor: RentalAction,
) : Event {

  /**
   * check throws IllegalStateException, so a tier of 2 fails construction and decoding.
   */
  init {
    // Marketing tier values must lie within 0..1
    check(approximateTierMarketing >= 0)
    check(approximateTierMarketing <= 1)
    // A null tierMarketing skips validation.
    tierMarketing?.let {
      check(it >= 0)
      check(it <= 1)
    }
  }

  /**
   * Transient defaults are not serialized.
   */
  @Transient override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
  @Transient override val module = "search"
  @Transient override val category = "cars form"
  @Transient override val action = "time selected"
}
