/*
 * Maps a Baggage.BaggageDefinitions to and from a JSON object whose "hold_bag" and "hand_bag" keys
 * each hold a list of Baggage.BagDefinition. The path is the same in both directions: one shared
 * list adapter handles the two lists. While reading, a mask marks the keys that were present, so
 * the reflected defaults constructor fills any absent property from its declared default.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Baggage_BaggageDefinitionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Baggage.BaggageDefinitions>() {
  /**
   * The index in this list is the number selectName returns, and the when branches below depend on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hold_bag", "hand_bag")

  private val bagDefinitionsAdapter: JsonAdapter<List<Baggage.BagDefinition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Baggage.BagDefinition::class.java),
      kotlin.collections.emptySet(), "holdBags")

  @Volatile
  private var constructorRef: Constructor<Baggage.BaggageDefinitions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Baggage.BaggageDefinitions"})"

  override fun fromJson(reader: JsonReader): Baggage.BaggageDefinitions {
    var holdBags: List<Baggage.BagDefinition>? = null
    var handBags: List<Baggage.BagDefinition>? = null
    // The value -1 sets every bit. Reading hold_bag clears bit 0 and reading hand_bag clears bit
    // 1, so {} keeps -1 and both properties get their defaults, while both keys present give -4.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key returns -1 and both its name and its value are skipped, so extra server
      // fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null list is rejected here rather than treated as missing.
          holdBags = bagDefinitionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holdBags",
              "hold_bag", reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          handBags = bagDefinitionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handBags",
              "hand_bag", reader)
          mask = mask and 0xfffffffdL.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the class's properties in declaration order, followed by the
    // int mask and the marker type.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Baggage.BaggageDefinitions> = this.constructorRef ?:
        Baggage.BaggageDefinitions::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        holdBags,
        handBags,
        mask,
        null
    )
  }

  /**
   * A null value throws here; only a nullSafe wrapper lets null be written.
   */
  override fun toJson(writer: JsonWriter, value: Baggage.BaggageDefinitions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hold_bag")
    bagDefinitionsAdapter.toJson(writer, value.holdBags)
    writer.name("hand_bag")
    bagDefinitionsAdapter.toJson(writer, value.handBags)
    writer.endObject()
  }
}
