/*
 * Reads and writes the sealed TravelTipItinerary by looking at the "__typename" field of each JSON
 * object and handing that object to the adapter for the matching subtype. Both fromJson and toJson
 * delegate to one polymorphic adapter that is built from the given Moshi when this adapter is
 * constructed.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class TravelTipItineraryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTipItinerary>() {
  /**
   * Because of withDefaultValue(null), an unrecognized "__typename" label reads as null instead of
   * throwing.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<TravelTipItinerary> =
      PolymorphicJsonAdapterFactory.of(TravelTipItinerary::class.java, "__typename")
          .withSubtype(TravelTipItinerary.ItineraryOneWay::class.java, "ItineraryOneWay")
          .withSubtype(TravelTipItinerary.ItineraryReturn::class.java, "ItineraryReturn")
          .withDefaultValue(null)
          .create(TravelTipItinerary::class.java, emptySet(), moshi) as JsonAdapter<TravelTipItinerary>

  public override fun fromJson(reader: JsonReader): TravelTipItinerary? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: TravelTipItinerary?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = "GeneratedSealedJsonAdapter(TravelTipItinerary)"
}
