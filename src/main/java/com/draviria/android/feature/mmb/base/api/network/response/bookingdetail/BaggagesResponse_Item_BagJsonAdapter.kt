/*
 * Converts a BaggagesResponse.Item.Bag to and from JSON, with a nullable category and five Int
 * measurements. fromJson reads each key once and collects every explicit-null error in a set
 * rather than failing at the first one; it throws them together as one JsonDataException after the
 * object is closed. A bit mask records which Int keys appeared. When all five did, the constructor
 * is called directly; otherwise the synthetic defaults constructor is found by reflection, so
 * absent values take Bag's own defaults. toJson always writes all six keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BaggagesResponse.Category
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BaggagesResponse.Item.Bag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaggagesResponse_Item_BagJsonAdapter(moshi: Moshi) : JsonAdapter<Bag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "height", "id",
      "length", "weight", "width")

  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter<Category?>(
      Category::class.java, emptySet(), "category")

  /**
   * One non-null Int delegate serves all five measurements.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "height")

  override fun fromJson(reader: JsonReader): Bag {
    var errors: Set<String?> = emptySet()
    var category: Category? = null
    var height = 0
    var id = 0
    var length = 0
    var weight = 0
    var width = 0
    // A set bit means the field was absent and takes the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> category = nullableCategoryAdapter.fromJson(reader)
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("height", "height", reader).message
          } else {
            height = value
          }
          // The bit is cleared even when the value was null, since that case already ends in the
          // exception below.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("length", "length", reader).message
          } else {
            length = value
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("weight", "weight", reader).message
          } else {
            weight = value
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("width", "width", reader).message
          } else {
            width = value
          }
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      // Messages are joined one per line, so a body with a null height and a null width reports
      // both.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Bits 1 to 5 belong to height, id, length, weight and width; bit 0 (category) is never
    // cleared. With all five present, -1 with bits 2+4+8+16+32 cleared gives -63. With only height
    // and id present the mask is -7, so the reflective path runs.
    if (mask0 == -63) {
      return Bag(
          category = category,
          height = height,
          id = id,
          length = length,
          weight = weight,
          width = width
      )
    }
    // Absent fields fall back to the constructor's defaults.
    return Bag::class.java.getDeclaredConstructor(Category::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .newInstance(category, height, id, length, weight, width, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Bag?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableCategoryAdapter.toJson(writer, value.category)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("length")
    intAdapter.toJson(writer, value.length)
    writer.name("weight")
    intAdapter.toJson(writer, value.weight)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BaggagesResponse.Item.Bag").append(')') }
}
