/*
 * Serializes an ItinerariesOptionsInput into the key/value pairs of a JSON object for a GraphQL
 * request, and refuses to read one back. toJson writes names and values only, without opening or
 * closing the object, so callers reach it through a wrapper such as obj() that adds the braces.
 * Each Optional field is checked in turn and emitted only when it is Optional.Present, while
 * partner is written on every call. Typed and nested values go to other adapters composed with
 * nullable() and present(), so a present null becomes a JSON null.
 */
package com.draviria.android.feature.graphql.umbrella.network.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesOptionsInput

/**
 * Stateless singleton, so one instance serves every request and every obj(), nullable() or
 * present() wrapper built around it.
 */
public object ItinerariesOptionsInput_InputAdapter : Adapter<ItinerariesOptionsInput> {
  /**
   * Always throws IllegalStateException through error(). This type only travels in requests, so
   * any path that tries to parse it from a response fails at runtime.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ItinerariesOptionsInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItinerariesOptionsInput
  ) {
    // An absent field is skipped, so no sortBy key appears at all. Optional.Present(null) still
    // writes the key with a JSON null, which lets the server tell "not sent" apart from "sent as
    // null".
    if (value.sortBy is Optional.Present) {
      // The name is written inside the check because each name must be followed by exactly one
      // value. Writing it on its own would leave a key with no value.
      writer.name("sortBy")
      // present() unwraps the Optional. nullable() writes null itself when the inner value is
      // null, so the inner adapter only ever receives non-null input.
      ItinerariesSortByInput_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.sortBy)
    }
    if (value.currency is Optional.Present) {
      writer.name("currency")
      // Example: Optional.Present("EUR") writes "currency": "EUR", while Optional.Absent adds
      // nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.currency)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      // NullableAnyAdapter has no fixed scalar type, so the JSON shape of locale follows whatever
      // value is stored in the Optional.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.locale)
    }
    // partner has no Optional guard, so the key is emitted on every call, and StringAdapter
    // expects a non-null String.
    writer.name("partner")
    StringAdapter.toJson(writer, customScalarAdapters, value.partner)
    if (value.partnerMarket is Optional.Present) {
      writer.name("partnerMarket")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.partnerMarket)
    }
    if (value.affilID is Optional.Present) {
      writer.name("affilID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.affilID)
    }
    if (value.apiUrl is Optional.Present) {
      writer.name("apiUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.apiUrl)
    }
    if (value.ab is Optional.Present) {
      writer.name("ab")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ab)
    }
    if (value.sortOrder is Optional.Present) {
      writer.name("sortOrder")
      SortOrder_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.sortOrder)
    }
    if (value.serverToken is Optional.Present) {
      writer.name("serverToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.serverToken)
    }
    if (value.exactTravelTips is Optional.Present) {
      writer.name("exactTravelTips")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.exactTravelTips)
    }
    if (value.sharedItineraryId is Optional.Present) {
      writer.name("sharedItineraryId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.sharedItineraryId)
    }
    if (value.userEmail is Optional.Present) {
      writer.name("userEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userEmail)
    }
    if (value.position is Optional.Present) {
      writer.name("position")
      // position is a nested input. obj() opens and closes a JSON object around the fields that
      // GpsInput_InputAdapter writes, and nullable() handles a present null.
      GpsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.position)
    }
    if (value.storeSearch is Optional.Present) {
      writer.name("storeSearch")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.storeSearch)
    }
    if (value.mergePriceDiffRule is Optional.Present) {
      writer.name("mergePriceDiffRule")
      MergePriceDiffRule_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.mergePriceDiffRule)
    }
    if (value.fastFilters is Optional.Present) {
      writer.name("fastFilters")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fastFilters)
    }
    if (value.enableHC is Optional.Present) {
      writer.name("enableHC")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableHC)
    }
    if (value.searchStrategy is Optional.Present) {
      writer.name("searchStrategy")
      SearchStrategy_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.searchStrategy)
    }
    if (value.featureName is Optional.Present) {
      writer.name("featureName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.featureName)
    }
    if (value.sortVersion is Optional.Present) {
      writer.name("sortVersion")
      // sortVersion is the only integer field here; Optional.Present(2) writes "sortVersion": 2.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.sortVersion)
    }
    if (value.applySortingChanges is Optional.Present) {
      writer.name("applySortingChanges")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.applySortingChanges)
    }
    if (value.priceCalendarDataSource is Optional.Present) {
      writer.name("priceCalendarDataSource")
      PriceCalendarCacheType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.priceCalendarDataSource)
    }
    if (value.abTestInput is Optional.Present) {
      writer.name("abTestInput")
      // This uses the same nesting as position, with ABTestInput_InputAdapter supplying the inner
      // fields.
      ABTestInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.abTestInput)
    }
    if (value.usePrecached is Optional.Present) {
      writer.name("usePrecached")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.usePrecached)
    }
    if (value.market is Optional.Present) {
      writer.name("market")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.market)
    }
    // Keys come out in the order of these checks. Reordering them changes only the layout of the
    // object, not which keys are sent.
    if (value.isPrefetch is Optional.Present) {
      writer.name("isPrefetch")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrefetch)
    }
  }
}
