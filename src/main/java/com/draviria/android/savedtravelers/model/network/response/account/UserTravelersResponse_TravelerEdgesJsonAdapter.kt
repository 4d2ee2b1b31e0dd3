/*
 * Reads and writes TravelerEdges, passing the edges array to a list adapter from Moshi. fromJson
 * records in a bit mask which properties were present. It then builds the result through the
 * Kotlin defaults constructor, which it finds by reflection once and caches, so an absent edges
 * key keeps its declared default.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse.TravelerEdges
import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse.TravelerNode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTravelersResponse_TravelerEdgesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelerEdges>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  /**
   * Types.newParameterizedType builds List<TravelerNode>, so Moshi resolves a collection adapter
   * whose elements are read as TravelerNode.
   */
  private val nullableListOfTravelerNodeAdapter: JsonAdapter<List<TravelerNode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TravelerNode::class.java), emptySet(),
      "edges")

  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(").append("UserTravelersResponse.TravelerEdges").append(')') }

  override fun fromJson(reader: JsonReader): TravelerEdges {
    var edges: List<TravelerNode>? = null
    // Every bit starts set, which means "use the default", and bit 0 belongs to edges.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            edges = nullableListOfTravelerNodeAdapter.fromJson(reader)
            // Clear the default bit so the read value is used.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Use the synthetic defaults constructor so missing properties keep their default values.
    val localConstructor: Constructor<TravelerEdges> = this.constructorRef ?:
        TravelerEdges::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: with no edges key, mask0 stays -1, bit 0 is set and edges becomes the empty-list
    // default; with "edges": null, mask0 is -2 and the null is kept.
    return localConstructor.newInstance(
        edges,
        mask0,
        null
    )
  }

  /**
   * This field is filled on the first fromJson call; if two threads race, each may do the lookup
   * and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TravelerEdges>? = null

  override fun toJson(writer: JsonWriter, value: TravelerEdges?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    nullableListOfTravelerNodeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
