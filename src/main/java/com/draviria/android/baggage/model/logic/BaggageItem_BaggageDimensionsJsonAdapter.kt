/*
 * Converts BaggageItem.BaggageDimensions to and from a JSON object with four optional integer
 * keys. Reading collects the values, records which keys appeared in a bit mask, then calls the
 * class's default-arguments constructor through reflection so that absent keys take their declared
 * defaults. Writing emits all four keys in a fixed order.
 */
package com.draviria.android.baggage.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaggageItem_BaggageDimensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaggageItem.BaggageDimensions>() {
  /**
   * selectName returns the position in this list, so this order must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "length", "weight",
      "height")

  /**
   * One adapter is shared by all four fields, and a JSON null reads as a null Int rather than
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<BaggageItem.BaggageDimensions>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BaggageItem.BaggageDimensions").append(')') }

  public override fun fromJson(reader: JsonReader): BaggageItem.BaggageDimensions {
    var width: Int? = null
    var length: Int? = null
    var weight: Int? = null
    var height: Int? = null
    // All bits start set, and each key found clears its own bit, from width at bit 0 to height at
    // bit 3. A set bit tells the constructor to use that parameter's default, so for
    // {"width":5,"height":2} the mask ends as 0xfffffff6 and length and weight take their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          length = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up on the first read and kept for later reads. Concurrent first
    // reads may each look it up, and the last write is kept.
    val localConstructor: Constructor<BaggageItem.BaggageDimensions> = this.constructorRef ?:
        BaggageItem.BaggageDimensions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(
        width,
        length,
        weight,
        height,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: BaggageItem.BaggageDimensions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value.length)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value.weight)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
