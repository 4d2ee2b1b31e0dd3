/*
 * Maps a PreferredTripsConnection to and from a JSON object with one "edges" array, handing the
 * whole list to a List<PreferredTripEdge> adapter from Moshi, which decodes each element with the
 * edge type's adapter. Unknown keys are skipped. A missing or null "edges" leaves edges null, and
 * writing always emits the "edges" name.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class UserInfoResponse_PreferredTripsConnectionJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserInfoResponse.PreferredTripsConnection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * The parameterized type carries the element class, so Moshi resolves a list adapter for
   * PreferredTripEdge items rather than an untyped one.
   */
  private val nullableListOfPreferredTripEdgeAdapter:
      JsonAdapter<List<UserInfoResponse.PreferredTripEdge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserInfoResponse.PreferredTripEdge::class.java), emptySet(), "edges")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredTripsConnection").append(')') }

  override
      fun fromJson(reader: JsonReader): UserInfoResponse.PreferredTripsConnection {
    var edges: List<UserInfoResponse.PreferredTripEdge>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> edges = nullableListOfPreferredTripEdgeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped after the name so that the reader ends up at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInfoResponse.PreferredTripsConnection(
        edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfoResponse.PreferredTripsConnection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    nullableListOfPreferredTripEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
