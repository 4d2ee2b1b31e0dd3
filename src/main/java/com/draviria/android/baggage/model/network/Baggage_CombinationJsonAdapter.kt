/*
 * Serializes a Baggage.Combination as a JSON object with "indices", "conditions", "price" and
 * "category" keys. Each key has its own adapter from Moshi, covering a list of integers,
 * Baggage.Conditions, Price and String. Reading collects the values and a mask covering only
 * indices and conditions, then builds the object through a cached reflected defaults constructor.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Baggage_CombinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Baggage.Combination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("indices", "conditions", "price",
      "category")

  /**
   * Int::class.javaObjectType asks for boxed Integer elements, because generic list elements
   * cannot be primitives.
   */
  private val indicesAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      kotlin.collections.emptySet(), "indices")

  private val conditionsAdapter: JsonAdapter<Baggage.Conditions> =
      moshi.adapter(Baggage.Conditions::class.java, kotlin.collections.emptySet(), "conditions")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
      kotlin.collections.emptySet(), "price")

  private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "category")

  /**
   * The volatile field publishes the cached constructor to other threads. A duplicate lookup on a
   * first-call race only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<Baggage.Combination>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Baggage.Combination"})"

  override fun fromJson(reader: JsonReader): Baggage.Combination {
    var indices: List<Int>? = null
    var conditions: Baggage.Conditions? = null
    var price: Price? = null
    var category: String? = null
    // Only bit 0 (indices) and bit 1 (conditions) are ever cleared. For example, {"conditions":
    // null} gives -1 and 0xfffffffd, which is -3.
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
          // Indices must not be null; a JSON null throws, naming the property and the key.
          indices = indicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indices", "indices",
              reader)
          mask = mask and 0xfffffffeL.toInt()
        }
        1 -> {
          // Null is accepted here, and the bit is still cleared, so an explicit null reaches the
          // constructor as given rather than as a missing key.
          conditions = conditionsAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        // Price and category never touch the mask, whatever value is read.
        2 -> {
          price = priceAdapter.fromJson(reader)
        }
        3 -> {
          category = categoryAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Baggage.Combination> = this.constructorRef ?:
        Baggage.Combination::class.java.getDeclaredConstructor(List::class.java, Baggage.Conditions::class.java,
        Price::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        indices,
        conditions,
        price,
        category,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Baggage.Combination?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written even when a value is null; each adapter decides how null is
    // emitted.
    writer.beginObject()
    writer.name("indices")
    indicesAdapter.toJson(writer, value.indices)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.endObject()
  }
}
