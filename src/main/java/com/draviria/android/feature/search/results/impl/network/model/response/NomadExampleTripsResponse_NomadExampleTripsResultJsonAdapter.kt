/*
 * Reads and writes the sealed result by choosing its concrete subtype from the "__typename" label
 * in each JSON object. The label "AppError" maps to AppError and "NomadExampleTrips" maps to
 * NomadExampleTrips. The class is declared as JsonAdapter<Any> and casts to and from the sealed
 * type.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class
NomadExampleTripsResponse_NomadExampleTripsResultJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  // Because of withDefaultValue(null), an object whose __typename matches neither registered label
  // decodes to null instead of throwing.
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<NomadExampleTripsResponse.NomadExampleTripsResult> =
      PolymorphicJsonAdapterFactory.of(NomadExampleTripsResponse.NomadExampleTripsResult::class.java,
          "__typename").withSubtype(NomadExampleTripsResponse.NomadExampleTripsResult.AppError::class.java,
      "AppError").withSubtype(NomadExampleTripsResponse.NomadExampleTripsResult.NomadExampleTrips::class.java,
      "NomadExampleTrips").withDefaultValue(null).create(NomadExampleTripsResponse.NomadExampleTripsResult::class.java,
      emptySet(), moshi) as JsonAdapter<NomadExampleTripsResponse.NomadExampleTripsResult>

  override fun fromJson(reader: JsonReader): Any? = runtimeAdapter.fromJson(reader)

  // The polymorphic adapter picks the subtype by the value's runtime class and writes the matching
  // __typename label with it.
  override fun toJson(writer: JsonWriter, value: Any?) {
    @Suppress("UNCHECKED_CAST")
    (runtimeAdapter as JsonAdapter<Any>).toJson(writer, value)
  }

  override fun toString(): String =
      "GeneratedSealedJsonAdapter(NomadExampleTripsResponse.NomadExampleTripsResult)"
}
