/*
 * Reads and writes TravelerNode, passing the node value to the Traveler adapter from Moshi. Like
 * the edges adapter, it uses a presence mask and a cached reflective lookup of the defaults
 * constructor, so an absent node keeps its default.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse.TravelerNode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTravelersResponse_TravelerNodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelerNode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableTravelerAdapter: JsonAdapter<Traveler?> =
      moshi.adapter(Traveler::class.java, emptySet(), "node")

  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("UserTravelersResponse.TravelerNode").append(')') }

  override fun fromJson(reader: JsonReader): TravelerNode {
    var node: Traveler? = null
    // All bits start set, and clearing bit 0 marks node as read, which turns -1 into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            node = nullableTravelerAdapter.fromJson(reader)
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
    val localConstructor: Constructor<TravelerNode> = this.constructorRef ?:
        TravelerNode::class.java.getDeclaredConstructor(Traveler::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: {} leaves mask0 at -1, so node takes its default of null; {"node":{...}} passes the
    // parsed Traveler with mask0 at -2. A node missing id or isOwner throws inside the Traveler
    // adapter before this point.
    return localConstructor.newInstance(
        node,
        mask0,
        null
    )
  }

  /**
   * The field is volatile, so a constructor stored by one thread is seen by other threads; a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TravelerNode>? = null

  /**
   * The node key is always written, whether or not its value is null.
   */
  override fun toJson(writer: JsonWriter, value: TravelerNode?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableTravelerAdapter.toJson(writer, value.node)
    writer.endObject()
  }
}
