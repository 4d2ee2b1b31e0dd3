/*
 * Decodes and encodes the Place union by mapping the "__typename" label to one of seven subtypes,
 * from AutonomousTerritory to Subdivision, through a single polymorphic adapter built in the
 * constructor. fromJson and toJson simply forward to that adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class PlaceJsonAdapter(moshi: Moshi) : JsonAdapter<Place>() {
  /**
   * Any label not listed here decodes to null rather than throwing, so code that receives a Place
   * from this adapter must expect null.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<Place> =
      PolymorphicJsonAdapterFactory.of(Place::class.java, "__typename")
          .withSubtype(Place.AutonomousTerritory::class.java, "AutonomousTerritory")
          .withSubtype(Place.City::class.java, "City")
          .withSubtype(Place.Continent::class.java, "Continent")
          .withSubtype(Place.Country::class.java, "Country")
          .withSubtype(Place.Region::class.java, "Region")
          .withSubtype(Place.Station::class.java, "Station")
          .withSubtype(Place.Subdivision::class.java, "Subdivision")
          .withDefaultValue(null)
          .create(Place::class.java, setOf(), moshi) as JsonAdapter<Place>

  public override fun fromJson(reader: JsonReader): Place? = runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, value: Place?) {
    runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String = "GeneratedSealedJsonAdapter(Place)"
}
