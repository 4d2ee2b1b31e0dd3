/*
 * Reads and writes the edges wrapper, turning a JSON array of node objects into a list of
 * TravelerNode. fromJson records in bit 0 of _mask0 whether the "edges" key appeared at all. After
 * the object is closed, that bit decides which constructor to call. An absent key falls back to
 * the class's default list, while a present key, even a null one, is passed on exactly as read.
 * Unknown keys are skipped, and toJson always writes the edges key, whatever its value.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UserTravelersResponse_TravelerEdgesJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTravelersResponse.TravelerEdges>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * Built for List<TravelerNode>, so Moshi's list adapter decodes each element through the
   * TravelerNode adapter.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<UserTravelersResponse.TravelerNode?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserTravelersResponse.TravelerNode::class.java),
      emptySet(), "edges")

  public override fun toString(): String = "GeneratedJsonAdapter(UserTravelersResponse.TravelerEdges)"

  public override fun fromJson(reader: JsonReader): UserTravelersResponse.TravelerEdges {
    val _errors: Set<String> = emptySet()
    var edges: List<UserTravelersResponse.TravelerNode?>? = null
    // -1 has every bit set; while bit 0 is still set, "edges" has not been seen.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // edges
          edges = nullableListOfNullableEAdapter.fromJson(reader)
          // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe, which is -2, the value the check
          // after the loop compares against.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // For {"edges":null} the mask is -2 and edges stays null; for {} the mask is still -1, so the
    // no-argument constructor supplies emptyList().
    if (_mask0 == 0xfffffffe.toInt()) {
      return UserTravelersResponse.TravelerEdges(
        edges = edges,
      )
    } else {
      // "edges" was absent, so the default applies
      return UserTravelersResponse.TravelerEdges()
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserTravelersResponse.TravelerEdges?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    nullableListOfNullableEAdapter.toJson(writer, value_.edges)
    writer.endObject()
  }
}
