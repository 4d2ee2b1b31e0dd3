/*
 * Converts the parsed ItineraryResponse tree into the api-layer Itinerary model. The only internal
 * entry point is convert(), which walks sectors, segment groups, segments, waypoints and badges
 * through private extension converters. Every list becomes an immutable list, and optional nested
 * lists become empty lists. String codes for group kinds, badge kinds, icons and vehicles map to
 * fixed types, with fallbacks for unknown codes. Date-times and durations are parsed from strings,
 * so malformed text throws from the parse call instead of being skipped.
 */
package com.draviria.android.feature.itinerary.network

import com.draviria.android.feature.itinerary.api.Badge
import com.draviria.android.feature.itinerary.api.Itinerary
import com.draviria.android.feature.itinerary.api.Sector
import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.api.SegmentConnectionNumber
import com.draviria.android.feature.itinerary.api.SegmentGroup
import com.draviria.android.feature.itinerary.api.SegmentInfoGroup
import com.draviria.android.feature.itinerary.api.Waypoint
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

internal fun ItineraryResponse.convert() = Itinerary(
  sectors = sectors.map { it.convertSector() }.toImmutableList()
)

/**
 * Stay badges are empty both when stay is absent and when its badges are null. The duration stays
 * null unless both the duration block and its value exist; a present value must parse, or
 * Duration.parse throws.
 */
private fun ItineraryResponse.Sector.convertSector() = Sector(
  title = title,
  segmentGroups = segmentGroups.map { it.convertSegmentGroup() }.toImmutableList(),
  stayBadges = stay?.badges.orEmpty().map { it.convertBadge() }.toImmutableList(),
  stayTitle = stay?.title,
  duration = duration?.value?.let { Duration.parse(it) }
)

/**
 * Every known group type except "default" reads title with a non-null assertion, so it must have a
 * title or a NullPointerException is thrown. "default" and any unknown type give a null kind
 * without reading title. Example: "warning" with title "Check" gives Kind.Warning("Check").
 */
private fun ItineraryResponse.SegmentGroup.convertSegmentGroup() = SegmentGroup(
  kind = when (segmentGroupType) {
    "success" -> SegmentGroup.Kind.Success(title!!)
    "info" -> SegmentGroup.Kind.Info(title!!)
    "warning" -> SegmentGroup.Kind.Warning(title!!)
    "default" -> null
    "neutral" -> SegmentGroup.Kind.Neutral(title!!)
    "critical" -> SegmentGroup.Kind.Critical(title!!)
    else -> null
  },
  segments = segments.map { it.convertSegment() }.toImmutableList(),
  badges = badges.orEmpty().map { it.convertBadge() }.toImmutableList(),
  footerBadges = footerBadges.orEmpty().map { it.convertBadge() }.toImmutableList()
)

/**
 * The segment duration is required and must parse. Vehicle falls back to Airplane for anything
 * other than "train" or "bus"; for example, "ferry" maps to Airplane. The hidden-arrival and
 * throw-away parts stay null when their blocks are absent.
 */
private fun ItineraryResponse.Segment.convertSegment() = Segment(
  departure = departure.convertWaypoint(),
  arrival = arrival.convertWaypoint(),
  duration = Duration.parse(duration.value),
  carrier = carrier?.let { Segment.Carrier(it.name, it.carrierIconId) },
  cabinClass = cabinClass?.value,
  connectionNumber = connectionNumber?.convertConnectionNumber(),
  vehicle = when (vehicleType.value) {
    "train" -> Segment.Vehicle.Train
    "bus" -> Segment.Vehicle.Bus
    else -> Segment.Vehicle.Airplane
  },
  infoGroups = additionalInfoGroups.orEmpty().map { it.convertInfoGroup() }.toImmutableList(),
  layoverBadges = layover?.badges.orEmpty().map { it.convertBadge() }.toImmutableList(),
  hiddenArrival = hiddenArrivalInfo?.convertHiddenArrival(),
  throwAway = throwAwayInfo?.convertThrowAway(),
)

/**
 * Each original* field is null when originalValues is absent. A present original date-time must
 * also be valid for LocalDateTime.parse.
 */
private fun ItineraryResponse.Destination.convertWaypoint() = Waypoint(
  datetime = LocalDateTime.parse(datetimeLocal),
  city = city,
  code = code,
  station = station,
  originalDatetime = originalValues?.datetimeLocal?.let { LocalDateTime.parse(it) },
  originalCity = originalValues?.city,
  originalCode = originalValues?.code,
  originalStation = originalValues?.station,
  warning = warning
)

/**
 * originalValue is null whenever the originalValues block is missing.
 */
private fun ItineraryResponse.ConnectionNumber.convertConnectionNumber() = SegmentConnectionNumber(
  value = value,
  originalValue = originalValues?.value
)

private fun ItineraryResponse.AdditionalInfoGroup.convertInfoGroup() = SegmentInfoGroup(
  title = title,
  items = items.map { it.convertInfoItem() }.toImmutableList()
)

/**
 * Unknown icon codes fall back to Icon.Info, the same result as "info". The item's label is taken
 * from name.
 */
private fun ItineraryResponse.AdditionalInfoItem.convertInfoItem() = SegmentInfoGroup.Item(
  icon = when (icon) {
    "terminal" -> SegmentInfoGroup.Icon.Terminal
    "ticket" -> SegmentInfoGroup.Icon.Ticket
    "boarding_gate" -> SegmentInfoGroup.Icon.BoardingGate
    "airplane" -> SegmentInfoGroup.Icon.Airplane
    "bus" -> SegmentInfoGroup.Icon.Bus
    "info" -> SegmentInfoGroup.Icon.Info
    "seat" -> SegmentInfoGroup.Icon.Seat
    "wifi" -> SegmentInfoGroup.Icon.Wifi
    "train" -> SegmentInfoGroup.Icon.Train
    "airplane_up" -> SegmentInfoGroup.Icon.AirplaneUp
    "power_plug" -> SegmentInfoGroup.Icon.PowerPlug
    "entertainment" -> SegmentInfoGroup.Icon.Entertainment
    else -> SegmentInfoGroup.Icon.Info
  },
  label = name,
  value = value
)

/**
 * Unknown badge types map to Kind.Default and unknown icons to Icon.Info. For example, type
 * "promo" with icon "rocket" gives Default with Info. A missing tooltip becomes an empty
 * persistent list, and a missing isValueHighlighted becomes false.
 */
private fun ItineraryResponse.Badge.convertBadge() = Badge(
  kind = when (badgeType) {
    "success" -> Badge.Kind.Success
    "info" -> Badge.Kind.Info
    "warning" -> Badge.Kind.Warning
    "default" -> Badge.Kind.Default
    "neutral" -> Badge.Kind.Neutral
    "critical" -> Badge.Kind.Critical
    else -> Badge.Kind.Default
  },
  icon = when (icon) {
    "self_transfer" -> Badge.Icon.SelfTransfer
    "no_baggage" -> Badge.Icon.NoBaggage
    "accommodation" -> Badge.Icon.Accommodation
    "baggage" -> Badge.Icon.Baggage
    "guarantee" -> Badge.Icon.Guarantee
    "info" -> Badge.Icon.Info
    "moon" -> Badge.Icon.Moon
    "star" -> Badge.Icon.Star
    "visa" -> Badge.Icon.Visa
    "alert" -> Badge.Icon.Alert
    "clock" -> Badge.Icon.Clock
    "diamond" -> Badge.Icon.Diamond
    else -> Badge.Icon.Info
  },
  label = value,
  tooltip = tooltip?.toImmutableList() ?: persistentListOf(),
  originalLabel = originalValues?.value,
  forcedHighlight = isValueHighlighted ?: false
)

/**
 * wizardId is wrapped in Segment.HiddenArrival.Id. Here badges is mapped directly, with no
 * empty-list fallback.
 */
private fun ItineraryResponse.HiddenArrivalInfo.convertHiddenArrival() = Segment.HiddenArrival(
  id = Segment.HiddenArrival.Id(wizardId),
  code = code,
  city = city,
  country = country,
  flagCountryCode = flagCountryCode,
  badges = badges.map { it.convertBadge() }.toImmutableList()
)

/**
 * Maps badges read by ItineraryResponse_ThrowAwayInfoJsonAdapter, which never returns a null list
 * after a successful read.
 */
private fun ItineraryResponse.ThrowAwayInfo.convertThrowAway() = Segment.ThrowAway(
  badges = badges.map { it.convertBadge() }.toImmutableList()
)
