/*
 * Reads and writes the node wrapper that holds a single Traveler. fromJson decodes the "node"
 * value through the adapter Moshi returns for Traveler, so any exception that adapter throws fails
 * the whole read. Whether the key was present is tracked in bit 0 of _mask0, the same way as for
 * edges. Because the class default is null, {} and {"node":null} give the same result.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserTravelersResponse_TravelerNodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTravelersResponse.TravelerNode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableTravelerAdapter: JsonAdapter<Traveler?> = moshi.adapter(Traveler::class.java,
      emptySet(), "node")

  public override fun toString(): String = "GeneratedJsonAdapter(UserTravelersResponse.TravelerNode)"

  public override fun fromJson(reader: JsonReader): UserTravelersResponse.TravelerNode {
    val _errors: Set<String> = emptySet()
    var node: Traveler? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // node
          node = nullableTravelerAdapter.fromJson(reader)
          // Clearing bit 0 marks the key as present and leaves the mask at -2.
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
    // Both branches give a null node when the key was absent or null; only a decoded object makes
    // them differ.
    return if (_mask0 == 0xfffffffe.toInt()) {
      UserTravelersResponse.TravelerNode(
        node = node,
      )
    } else {
      UserTravelersResponse.TravelerNode()
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserTravelersResponse.TravelerNode?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableTravelerAdapter.toJson(writer, value_.node)
    writer.endObject()
  }
}
