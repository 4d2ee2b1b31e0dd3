/*
 * Reads and writes the Place type by delegating to a polymorphic adapter that picks the concrete
 * subtype from the "__typename" label, so a label of "City" is handled as Place.City and "Country"
 * as Place.Country.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class PlaceJsonAdapter(moshi: Moshi) : JsonAdapter<Place>() {
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<Place> =
      PolymorphicJsonAdapterFactory.of(Place::class.java, "__typename")
          .withSubtype(Place.Station::class.java, "Station")
          .withSubtype(Place.City::class.java, "City")
          .withSubtype(Place.Subdivision::class.java, "Subdivision")
          .withSubtype(Place.AutonomousTerritory::class.java, "AutonomousTerritory")
          .withSubtype(Place.Country::class.java, "Country")
          .withSubtype(Place.Region::class.java, "Region")
          .withSubtype(Place.Continent::class.java, "Continent")
          .withDefaultValue(null)
          .create(Place::class.java, emptySet(), moshi) as JsonAdapter<Place>

  public override fun fromJson(reader: JsonReader): Place? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value_: Place?): Unit {
    runtimeAdapter.toJson(writer, value_)
  }
}
