/*
 * Turns an ItinerariesFilterInput into the key/value pairs of a GraphQL input object, checking its
 * fields in a fixed order and writing only those whose Optional is Present. Scalars go through the
 * built-in nullable adapters, lists through list() adapters that emit JSON arrays, and nested
 * inputs through obj() adapters that open and close their own braces. The braces around this
 * object come from the caller's obj() wrapper, not from this code. Absent and Present(null) differ
 * on the wire: Absent drops the key, and Present(null) sends null.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesFilterInput

internal object ItinerariesFilterInput_InputAdapter : Adapter<ItinerariesFilterInput> {
  /**
   * Throws unconditionally, because this type is only ever sent and never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItinerariesFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: ItinerariesFilterInput) {
    // Keys are written in the order of these checks, not the order the properties were set; moving
    // a block only reorders the keys in the output.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.allowChangeInboundDestination is Optional.Present) {
      writer.name("allowChangeInboundDestination")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowChangeInboundDestination)
    }
    if (value.allowChangeInboundSource is Optional.Present) {
      writer.name("allowChangeInboundSource")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowChangeInboundSource)
    }
    if (value.allowDifferentStationConnection is Optional.Present) {
      writer.name("allowDifferentStationConnection")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowDifferentStationConnection)
    }
    // Read the string-list adapter stack from the outside in. present() unwraps the Optional,
    // nullable() allows the whole list to be null, list() writes the array, and
    // NullableStringAdapter allows null elements. So Present(listOf("A", null)) writes carriers:
    // ["A", null], Present(null) writes carriers: null, and Absent writes nothing.
    if (value.carriers is Optional.Present) {
      writer.name("carriers")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.carriers)
    }
    if (value.excludeCarriers is Optional.Present) {
      writer.name("excludeCarriers")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.excludeCarriers)
    }
    if (value.stations is Optional.Present) {
      writer.name("stations")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.stations)
    }
    if (value.excludeStations is Optional.Present) {
      writer.name("excludeStations")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.excludeStations)
    }
    if (value.stopoverCountries is Optional.Present) {
      writer.name("stopoverCountries")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.stopoverCountries)
    }
    if (value.excludeStopoverCountries is Optional.Present) {
      writer.name("excludeStopoverCountries")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.excludeStopoverCountries)
    }
    // outbound and inbound share one nested adapter. obj() puts the braces around whatever
    // ItineraryFilterDateTimeInput_InputAdapter writes, so that adapter, like this one, writes
    // only the inner pairs.
    if (value.outbound is Optional.Present) {
      writer.name("outbound")
      ItineraryFilterDateTimeInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.outbound)
    }
    if (value.inbound is Optional.Present) {
      writer.name("inbound")
      ItineraryFilterDateTimeInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.inbound)
    }
    if (value.locationHashtags is Optional.Present) {
      writer.name("locationHashtags")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.locationHashtags)
    }
    if (value.maxDuration is Optional.Present) {
      writer.name("maxDuration")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxDuration)
    }
    if (value.maxStopsCount is Optional.Present) {
      writer.name("maxStopsCount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxStopsCount)
    }
    // price and stopoverTime share the same range adapter; a Present(null) writes null without
    // calling it.
    if (value.price is Optional.Present) {
      writer.name("price")
      RangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.price)
    }
    if (value.showNoCheckedBags is Optional.Present) {
      writer.name("showNoCheckedBags")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showNoCheckedBags)
    }
    if (value.stopoverTime is Optional.Present) {
      writer.name("stopoverTime")
      RangeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.stopoverTime)
    }
    // The list itself may be null, but no nullable() sits inside list() here. Each element goes
    // straight to TransportType_ResponseAdapter with no null handling in between.
    if (value.transportTypes is Optional.Present) {
      writer.name("transportTypes")
      TransportType_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.transportTypes)
    }
    if (value.flightsApiLimit is Optional.Present) {
      writer.name("flightsApiLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.flightsApiLimit)
    }
    if (value.sectorIds is Optional.Present) {
      writer.name("sectorIds")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.sectorIds)
    }
    if (value.allowOvernightStopover is Optional.Present) {
      writer.name("allowOvernightStopover")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowOvernightStopover)
    }
    // This is the only list in this file with nullable() on both sides of list(). The outer one
    // covers a null list, and the inner one writes null elements as JSON null before the element
    // adapter is reached.
    if (value.contentProviders is Optional.Present) {
      writer.name("contentProviders")
      ItineraryContentProvider_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.contentProviders)
    }
    if (value.wifiEnabled is Optional.Present) {
      writer.name("wifiEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.wifiEnabled)
    }
    if (value.enableFromToLocationInVia is Optional.Present) {
      writer.name("enableFromToLocationInVia")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableFromToLocationInVia)
    }
    if (value.allowOriginInResult is Optional.Present) {
      writer.name("allowOriginInResult")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowOriginInResult)
    }
    if (value.excludeTHCInSearchResults is Optional.Present) {
      writer.name("excludeTHCInSearchResults")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.excludeTHCInSearchResults)
    }
    if (value.allowReturnToDifferentCity is Optional.Present) {
      writer.name("allowReturnToDifferentCity")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowReturnToDifferentCity)
    }
    if (value.allowReturnFromDifferentCity is Optional.Present) {
      writer.name("allowReturnFromDifferentCity")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.allowReturnFromDifferentCity)
    }
    if (value.enableSelfTransfer is Optional.Present) {
      writer.name("enableSelfTransfer")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableSelfTransfer)
    }
    if (value.enableTrueHiddenCity is Optional.Present) {
      writer.name("enableTrueHiddenCity")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableTrueHiddenCity)
    }
    // This is the last field written. toJson then returns without closing anything, leaving the
    // outer obj() wrapper to end the object.
    if (value.enableThrowAwayTicketing is Optional.Present) {
      writer.name("enableThrowAwayTicketing")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableThrowAwayTicketing)
    }
  }
}
