/*
 * Converts a Baggage.BaggageCombinations to and from a JSON object with "hold_bag" and "hand_bag"
 * keys, each holding a list of Baggage.Combination. One list adapter from Moshi reads and writes
 * both keys. While reading, a bit mask records which keys were seen, and the object is then built
 * through a reflected Kotlin defaults constructor that is cached after first use.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Baggage_BaggageCombinationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Baggage.BaggageCombinations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hold_bag", "hand_bag")

  /**
   * Both properties share this adapter because both are lists of Baggage.Combination.
   */
  private val combinationsAdapter: JsonAdapter<List<Baggage.Combination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Baggage.Combination::class.java),
      kotlin.collections.emptySet(), "holdBags")

  /**
   * This is looked up lazily on the first read. Threads racing there may each do the lookup, and
   * each one stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Baggage.BaggageCombinations>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Baggage.BaggageCombinations"})"

  override fun fromJson(reader: JsonReader): Baggage.BaggageCombinations {
    var holdBags: List<Baggage.Combination>? = null
    var handBags: List<Baggage.Combination>? = null
    // All bits start set, and in a Kotlin defaults constructor a set bit means "use this
    // parameter's default". Bit 0 tracks hold_bag and bit 1 tracks hand_bag. For example,
    // {"hold_bag": []} leaves mask at -2, so handBags takes its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here with an exception naming both the property and the key. A
          // repeated key overwrites the earlier list.
          holdBags = combinationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("holdBags",
              "hold_bag", reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          handBags = combinationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handBags",
              "hand_bag", reader)
          mask = mask and 0xfffffffdL.toInt()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Baggage.BaggageCombinations> = this.constructorRef ?:
        Baggage.BaggageCombinations::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter that only identifies the synthetic constructor.
    return localConstructor.newInstance(
        holdBags,
        handBags,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Baggage.BaggageCombinations?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in this fixed order.
    writer.beginObject()
    writer.name("hold_bag")
    combinationsAdapter.toJson(writer, value.holdBags)
    writer.name("hand_bag")
    combinationsAdapter.toJson(writer, value.handBags)
    writer.endObject()
  }
}
