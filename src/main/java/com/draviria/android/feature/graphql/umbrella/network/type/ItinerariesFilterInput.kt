/*
 * Groups the filter values for an itinerary query into one immutable value. Every field is wrapped
 * in Apollo's Optional and defaults to Optional.Absent, so callers set only the filters they need
 * through named arguments. No field depends on another and no call order applies; copy() derives
 * variants from an existing filter.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present(null) differ: Apollo leaves an Absent field out of the sent variables, while
 * Optional.Present(null) sends an explicit null. For example, ItinerariesFilterInput(limit =
 * Optional.Present(10)) carries only limit, and the other 31 filters stay out. List fields also
 * accept null elements, except transportTypes, whose elements are non-null.
 */
data class ItinerariesFilterInput(
  val limit: Optional<Int?> = Optional.Absent,
  val allowChangeInboundDestination: Optional<Boolean?> = Optional.Absent,
  val allowChangeInboundSource: Optional<Boolean?> = Optional.Absent,
  val allowDifferentStationConnection: Optional<Boolean?> = Optional.Absent,
  val carriers: Optional<List<String?>?> = Optional.Absent,
  val excludeCarriers: Optional<List<String?>?> = Optional.Absent,
  val stations: Optional<List<String?>?> = Optional.Absent,
  val excludeStations: Optional<List<String?>?> = Optional.Absent,
  val stopoverCountries: Optional<List<String?>?> = Optional.Absent,
  val excludeStopoverCountries: Optional<List<String?>?> = Optional.Absent,
  val outbound: Optional<ItineraryFilterDateTimeInput?> = Optional.Absent,
  val inbound: Optional<ItineraryFilterDateTimeInput?> = Optional.Absent,
  val locationHashtags: Optional<List<String?>?> = Optional.Absent,
  val maxDuration: Optional<Int?> = Optional.Absent,
  val maxStopsCount: Optional<Int?> = Optional.Absent,
  val price: Optional<RangeInput?> = Optional.Absent,
  val showNoCheckedBags: Optional<Boolean?> = Optional.Absent,
  val stopoverTime: Optional<RangeInput?> = Optional.Absent,
  val transportTypes: Optional<List<TransportType>?> = Optional.Absent,
  val flightsApiLimit: Optional<Int?> = Optional.Absent,
  val sectorIds: Optional<List<String?>?> = Optional.Absent,
  val allowOvernightStopover: Optional<Boolean?> = Optional.Absent,
  val contentProviders: Optional<List<ItineraryContentProvider?>?> = Optional.Absent,
  val wifiEnabled: Optional<Boolean?> = Optional.Absent,
  val enableFromToLocationInVia: Optional<Boolean?> = Optional.Absent,
  val allowOriginInResult: Optional<Boolean?> = Optional.Absent,
  val excludeTHCInSearchResults: Optional<Boolean?> = Optional.Absent,
  val allowReturnToDifferentCity: Optional<Boolean?> = Optional.Absent,
  val allowReturnFromDifferentCity: Optional<Boolean?> = Optional.Absent,
  val enableSelfTransfer: Optional<Boolean?> = Optional.Absent,
  val enableTrueHiddenCity: Optional<Boolean?> = Optional.Absent,
  val enableThrowAwayTicketing: Optional<Boolean?> = Optional.Absent,
)
